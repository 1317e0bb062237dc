/*
 * Builds a sample screen from mock home, draft, week and availability data, wired to a stand-alone
 * delegate. One notification presenter is created first and shared in two places: the delegate's
 * showError sends errors to it, and the Box draws it. The delegate's suspend calls only wait, and
 * its click handlers do nothing, so the screen can be exercised without any backend or navigation.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import kotlinx.coroutines.delay

/**
 * Sample screen built from mock data. The first picked block's start date is a rented night,
 * while only the last picked block gets a week, so both cases appear. Both lookups throw if the
 * draft has no blocks or no block with a pick number.
 */
internal val lambda1: @Composable () -> Unit =
        { val notificationPresenter = rememberEMNotificationPresenter()
            val home = createMockHome()
            val draft =
                createMockFlexDraft(home)
                    .mockSelectAllPicks(home.users.first())
            val firstPickBlockStart =
                draft.blocks!!
                    .filter { it.pickNumber != null }
                    .first()
                    .start
            val bookingAvailabilityConf =
                createMockBookingAvailabilityConf(
                    rentedNights = listOf(
                        firstPickBlockStart
                    )
                )
            val blocks =
                listOf(
                    draft.blocks!!
                        .filter { it.pickNumber != null }
                        .last()
                )
            val weeks =
                blocks.map { block ->
                    val nights =
                        block.start.datesBetween(block.end)
                            .map { date ->
                                Night(
                                    date = date,
                                    setting = Setting.STAY,
                                    stayID = null
                                )
                            }

                    // Every night in the block is set to STAY with no stay assigned.
                    createMockFlexWeek(
                        home = home,
                        block = block,
                        nights = nights
                    )
                }
            val state =
                rememberFlexSetupAutoUpgradesScreenState(
                    initialDraft = draft,
                    initialWeeks = weeks,
                    initialAvailabilityConfig = bookingAvailabilityConf,
                    delegate = object :
                        FlexSetupAutoUpgradesScreenDelegate {
                        // Does nothing except suspend for one second, so the call takes visible
                        // time before it returns.
                        override suspend fun markAsDone() {
                            delay(1_000L)
                        }

                        // A no-op, so pressing next does not move anywhere in this sample.
                        override fun nextOnClick() { }

                        // Ignores all three arguments and only waits one second, so no block's
                        // auto-upgrade value is stored anywhere.
                        override suspend fun updateAutoUpgrade(
                            blockID: Int,
                            autoUpgrade: Boolean,
                            ackAutoUpgrade: Boolean
                        ) {
                            delay(1_000L)
                        }

                        // Also a no-op, so cancel does not leave the screen.
                        override fun cancelOnClick() { }

                        // Uses the same presenter that the Box draws below, so any error the
                        // screen reports shows up on top of it.
                        override fun showError(error: ClientError) {
                            notificationPresenter.show(error = error)
                        }
                    }
                )
            Box(contentAlignment = Alignment.TopStart) {
                // The Box draws its children in order, so the screen is laid down first.
                FlexSetupAutoUpgradesScreen(
                    state = state
                )
                // Drawn after the screen, so notifications appear over it, anchored at the top
                // start.
                EMNotificationPresenterView(
                    presenter = notificationPresenter
                )
            }
        }

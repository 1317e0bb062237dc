/*
 * Builds a preview composable that shows FlexEditBookingModal against mock data: one ownership,
 * one user, a flex home, three weekly blocks and one pre-existing stay. The weeks and stays are
 * snapshot lists handed to FlexEditBookingModalState, so when the save callback clears and refills
 * them, the modal sees the new contents. The save callback waits one second, turns each STAY
 * segment into a mock stay, reapplies the new stays to every week's nights and returns both lists
 * as a pair.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList

import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

import kotlinx.coroutines.delay

internal object ComposableSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        // Stays false until EmojiCompatPreviewInit runs its callback, so the modal only renders
        // after that setup.
        val interactive = remember { mutableStateOf(false) }
        EmojiCompatPreviewInit { interactive.value = true }

        val EMNotPresenter = rememberEMNotificationPresenter()

        val today = remember { LocalDate.now() }
        // TemporalAdjusters.next is strictly after today, so on a Tuesday start is seven days
        // later, and on a Monday it is the next day.
        val start = remember { today.with(TemporalAdjusters.next(DayOfWeek.TUESDAY)) }
        val ownership = remember { createMockOwnership() }
        val user = remember { createMockHomeUser(groupID = ownership.id) }
        val home = remember { createMockHome(ownership = listOf(ownership), users = listOf(user), homeType = HomeType.FLEX) }
        // For it = 1..3 each block runs from start plus it weeks to start plus it+1 weeks: weeks
        // 1–2, 2–3 and 3–4.
        val blocks = remember { (1..3).map { createMockFlexBlock(it, start.plusWeeks(it.toLong()), start.plusWeeks(it.toLong() + 1), it) } }
        // Spans start plus 2 weeks to plus 3 weeks, exactly the second block, so one week opens
        // already booked.
        val preExistingStay = remember {
            mutableStateListOf(
                createMockStay(
                    homeId = home.id!!,
                    checkIn = start.plusWeeks(2),
                    checkOut = start.plusWeeks(3)
                )
            )
        }
        val weeks = remember { blocks.map { block ->
            val week = createMockFlexWeek(home!!, block = block)
            // The existing stay is written into each week's nights before the modal first draws
            // them.
            week.copy(nights = week.nights.update(preExistingStay))
        }.toMutableStateList() }

        // Each stay becomes a BOOKED_SELF window over its check-in to check-out and carries its
        // stay ID.
        val availConf = remember(preExistingStay) { createMockBookingAvailabilityConf(
            unavailableStayWindows = preExistingStay.map {
                createMockUnavailableWindow(
                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                    start = it.checkIn,
                    end = it.checkOut,
                    stayID = it.id!!
                )
            }
        )}

        val modalState = rememberEMModalState()

        // Built once, so the modal keeps working on the same weeks and stays list instances across
        // recompositions.
        val state = remember {
            FlexEditBookingModalState(
            modalState = modalState,
            userID = home.users.first().id!!,
            home = home,
            stays = preExistingStay,
            weeks = weeks,
            availabilityConfig = availConf
        ) }

        // The modal is only shown once the preview runs in interactive mode
        if (interactive.value) {
            Box {
                FlexEditBookingModal(
                    state = state,
                    notificationPresenter = EMNotPresenter,
                    saveSegments = {
                        delay(1000)
                        val newStays: List<Stay> = it.mapNotNull { segment ->
                            when(segment.setting){
                                Setting.STAY -> {
                                    // A segment with no cleaning option defaults to PRO_CLEAN;
                                    // first throws if the home lacks a matching option.
                                    val cleaningOption = segment.cleanOpt ?: CleaningOption.Type.PRO_CLEAN
                                    // Check-out is the day after the last night, so nights on the
                                    // 10th to 12th give check-in 10th, check-out 13th.
                                    createMockStay(
                                        homeId = home.id!!,
                                        checkIn = segment.nights.minOf { it.date },
                                        checkOut = segment.nights.maxOf { it.date }.plusDays(1),
                                        cleanOpt = cleaningOption,
                                        cleanFee = home.cleaningOptions.first { it.type == cleaningOption }.fee,
                                        petsIncluded = segment.petsIncluded ?: false
                                    )
                                }
                                else -> null
                            }
                        }
                        val newStates = weeks.map { state ->
                            state.copy(nights = state.nights.update(newStays))
                        }
                        weeks.clear()
                        preExistingStay.clear()
                        weeks.addAll(newStates)
                        preExistingStay.addAll(newStays)
                        Pair(newStates, newStays)
                    }
                )
            }
        }
        else Text("Interactive mode required")
    }
}

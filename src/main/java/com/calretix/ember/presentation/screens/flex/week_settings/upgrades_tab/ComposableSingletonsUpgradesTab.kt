/*
 * Builds a self-contained Upgrades tab preview from mock data, plus two small composable slots: a
 * 24dp gap for a lazy list and a centred grey caption from String.educationDescBtn(). The preview
 * chains remembered values. The mock home supplies the draft years, and the drafts supply one stay
 * and one rented night placed away from that stay. The drafts and the stay then build per-year
 * weeks in a snapshot state map. updateSettings rewrites that map after a one-second delay, so
 * autoUpgrade changes recompose the tab, and updateBottomBar fills a slot that slides in from the
 * bottom.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.ui.theme.grey500

import kotlinx.coroutines.delay

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal object ComposableSingletonsUpgradesTab {

    // Upgrades tab filled with mock home, drafts, stays and weeks
    val lambda_3: @Composable () -> Unit =
        {
            val presenter = rememberEMNotificationPresenter()
            val bottomBar = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }

            val currentDate = remember { LocalDate.now() }
            val mockHome = remember {
                // For current year Y the range is Y-2..Y+3, six completed years, and the single
                // active draft year is Y+4, so no year repeats.
                val yearRange = (currentDate.year - 2..currentDate.year + 3).toList()
                createMockHome(
                    activeFlexDraftYears = listOf(yearRange.max() + 1),
                    completedFlexDraftYears = yearRange
                )
            }
            val drafts = remember {
                // Active years come first, then completed ones. Each year yields one draft run
                // through mockSelectAllPicks with the home's first user, so the home must have at
                // least one user.
                val years = mockHome.activeFlexDraftYears + mockHome.completedFlexDraftYears
                years.map { year ->
                    val newYear = LocalDate.of(year, 1, 1)
                    // TemporalAdjusters.next is strictly after the date, so when January 1 is
                    // itself a Tuesday the week starts on January 8.
                    val firstTuesday = newYear.with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
                    createMockFlexDraft(
                        home = mockHome,
                        year = year,
                        weekStart = firstTuesday
                    ).mockSelectAllPicks(
                        mockHome.users.first()
                    )
                }
            }
            val stays = remember {
                // A random draft is picked on first composition. The !! requires that draft to
                // have a block with a pickNumber, whose start becomes a two-night stay.
                val draft = drafts.shuffled().first()
                val pick = (draft.blocks ?: emptyList()).firstOrNull { it.pickNumber != null }!!
                val checkIn = pick.start
                val checkOut = checkIn.plusDays(2)
                listOf(
                    createMockStay(
                        homeId = mockHome.id,
                        checkIn = checkIn,
                        checkOut = checkOut
                    )
                )
            }
            val rentedNights = remember {
                // A second, independent random draft is chosen. Its first picked block that
                // overlaps no stay gives the single rented night, so the rented night and the stay
                // never share a block.
                val draft = drafts.shuffled().first()
                val blocks = draft.blocks ?: emptyList()
                val pick = blocks.firstOrNull { block ->
                    block.pickNumber != null && stays.none { it.overlaps(block) }
                }!!
                val rentedDate = pick.start
                listOf(rentedDate)
            }
            val mockWeeks = remember {
                // A snapshot state map keyed by draft year lets the writes in updateSettings
                // trigger recomposition of the tab that reads it.
                val mutableWeeks = mutableStateMapOf<Int, List<Week>>().also {
                    drafts.forEach { draft ->
                        val weeks = (draft.blocks ?: emptyList())
                            .filter { it.pickNumber != null }
                            .map {
                                val week = createMockFlexWeek(
                                    home = mockHome,
                                    block = it
                                )
                                // Night data is refreshed against the mock stay so the weeks show
                                // it.
                                week.copy(nights = week.nights.update(stays = stays))
                            }
                        it[draft.year] = weeks
                    }
                }
                mutableWeeks
            }

            Box(contentAlignment = Alignment.TopStart) {
                // The bottom bar is visible only while a composable is stored. The slide offset
                // equals the bar's full height, so it moves fully in from and out past the bottom
                // edge.
                Scaffold(
                    bottomBar = {
                        AnimatedVisibility(
                            visible = bottomBar.value != null,
                            enter = slideInVertically { it },
                            exit = slideOutVertically { it }) {
                            bottomBar.value?.invoke()
                        }
                    }
                ) { padding ->
                    UpgradesTab(
                        contentPadding = padding,
                        notificationPresenter = presenter,
                        drafts = drafts.groupBy { draft -> draft.year },
                        rentedNights = rentedNights,
                        weeksByYear = mockWeeks,
                        completedFlexDraftYears = mockHome.completedFlexDraftYears,
                        updateBottomBar = { bottomBar.value = it },
                        updateSettings = {
                            delay(1000)
                            it.forEach { (id, success) ->
                                val yearWeeks = (mockWeeks[id.year] ?: listOf()).map {
                                    // Only the week with a matching id changes. A year missing
                                    // from the map is stored back as an empty list.
                                    if (it.id == id) {
                                        it.copy(autoUpgrade = success)
                                    } else it
                                }
                                // Storing a new list rather than mutating the old one is what the
                                // state map registers as a change.
                                mockWeeks[id.year] = yearWeeks
                            }
                        }
                    )
                }
                // Placed after the Scaffold in the Box, notifications draw above the tab and
                // bottom bar.
                EMNotificationPresenterView(presenter = presenter)
            }
        }

    /**
     * Fixed 24dp vertical gap used as a lazy list item.
     */
    val lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(24.dp))
        }

    /**
     * Button caption content in grey, centred text.
     */
    val lambda_1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = String.educationDescBtn(),
                color = grey500,
                textAlign = TextAlign.Center,
            )
        }
}

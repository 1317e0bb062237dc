/*
 * Previews the yearHistorySection list of weeks with mock data. A fixed map of disabled reasons
 * sits beside a mutable map of pending autoUpgrade changes. Clicking a week either hands a
 * disabled week to the notification presenter or toggles its pending entry. The presenter view is
 * layered over the list to show any notice that results.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

@Preview
@Composable
internal fun YearHistorySectionPreview() {
    val presenter = rememberEMNotificationPresenter()
    val home = remember { createMockHome() }
    // Only blocks with a pickNumber become weeks, held in a snapshot state list. The
    // disabled-reason map below reads indices 0 to 3, so at least four such blocks are needed.
    val weeks = remember {
        val blocks = createMockFlexDraft(home).mockSelectAllPicks(
            homeUser = home.users.first(),
        ).blocks.orEmpty()
        blocks
            .filter { block ->
                block.pickNumber != null
            }
            .map { block ->
                createMockFlexWeek(home, block)
            }
            .toMutableStateList()
    }
    // One week per disabled reason; DraftInProgress ends the day after week 3 ends.
    val disabledReasons = remember {
        mapOf(
            weeks[0].id to GridItemDisabledReason.Past,
            weeks[1].id to GridItemDisabledReason.Stay,
            weeks[2].id to GridItemDisabledReason.Rented,
            weeks[3].id to GridItemDisabledReason
                .DraftInProgress(
                    year = weeks[3].id.year,
                    end = weeks[3].end.plusDays(1),
                ),
        )
    }
    // A missing key means no pending change. A present value is the autoUpgrade setting the week
    // would switch to, which getPendingUpdates reads back.
    val pending = remember { mutableStateMapOf<WeekID, Boolean>() }
    Box {
        LazyColumn(
            modifier = Modifier
                .background(white)
                .padding(16.dp),
        ) {
            yearHistorySection(
                year = LocalDate.now().year,
                weeks = weeks,
                getPendingUpdates = { pending[it] },
                getDisabledReason = { disabledReasons[it] },
                weekOnClick = { week ->
                    val disabledReason = disabledReasons[week.id]
                    if (
                        disabledReason == null ||
                        presenter.show(
                            type = disabledReason.errorPriority,
                            error = disabledReason.clientError,
                        ) == null
                    ) {
                        // The first click records the opposite of week.autoUpgrade, for example
                        // false when autoUpgrade is true. The next click removes the entry, which
                        // leaves the week at its original value.
                        if (pending[week.id] == null) {
                            pending[week.id] = !week.autoUpgrade
                        } else {
                            pending.remove(week.id)
                        }
                    }
                },
            )
        }
        // Declared after the LazyColumn inside the Box, so notices draw on top of the list.
        EMNotificationPresenterView(presenter = presenter)
    }
}

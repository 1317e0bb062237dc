/*
 * Builds one year's section of a lazy list: a pinned header followed by a two-column grid of week
 * tiles. It also defines user-facing strings for ineligibility and draft messages and the short
 * labels for disabled tiles. The caller's optional lambdas decide, per week ID, whether a tile
 * shows as selected and whether it is disabled, and they handle taps. A preview wraps a separate
 * preview composable in the app theme.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.BasicGrid
import com.calretix.ember.presentation.components.flex.FlexWeekGridItem
import com.calretix.ember.presentation.screens.flex.components.ListSectionHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

/**
 * For example, year 2024 gives "2024 Upgrade Selections"; the function is private, so only this
 * section header uses it.
 */
private fun String.Companion.sectionHeader(year: Int): String = "$year Upgrade Selections"

/**
 * These getters on String.Companion are called as String.ineligibleErrTitle and build the string
 * on each access.
 */
internal val String.Companion.ineligibleErrTitle get() = "Not Eligible for Upgrade"
internal val String.Companion.pastWeekErrBody get() = "Weeks in the past are not eligible for auto upgrade."
internal val String.Companion.ownerStayErrBody get() = "Weeks with a scheduled owner stay are not eligible for auto upgrade. You can make the week eligible by removing the owner stay and making it available to rent."
internal val String.Companion.rentedErrBody get() = "Weeks that have any nights rented are not eligible for auto upgrade."

internal val String.Companion.flexDraftInProgressErrTitle get() = "Draft still in progress"
/**
 * When end is null, only the first sentence is returned; otherwise a sentence with the date,
 * formatted using the pattern "MMM d, yyyy", is appended after it.
 */
internal fun String.Companion.flexDraftInProgressErrBody(year: Int, end: LocalDate?): String =
    "You can edit your $year week preferences after all owners complete the draft.${end?.let { " The draft will end on ${it.format("MMM d, yyyy")}." } ?: ""}"

internal val String.Companion.rentedDisabledLab get() = "RENTED"
internal val String.Companion.stayDisabledLab get() = "MY STAY"

/**
 * Adds exactly two entries to the list: the sticky header and one item holding the whole grid.
 * maxRank, default 52, is passed unchanged to every tile, and each lambda may be null.
 */
fun LazyListScope.yearHistorySection(
    maxRank: Int = 52,
    year: Int,
    weeks: List<Week>,
    getPendingUpdates: ((weekId: WeekID) -> Boolean?)? = null,
    getDisabledReason: ((weekId: WeekID) -> GridItemDisabledReason?)? = null,
    weekOnClick: ((week: Week) -> Unit)? = null
) {
    // The header stays pinned at the top while this section's grid scrolls beneath it.
    stickyHeader { ListSectionHeader(text = String.sectionHeader(year)) }
    // The whole grid is a single lazy item, so all of its week tiles are composed together rather
    // than one row at a time.
    item {
        // A non-null answer from getPendingUpdates decides selection, even when false.
        // week.autoUpgrade is used without it or when it answers null. Without getDisabledReason every week is
        // enabled and has no label. Without weekOnClick, taps do nothing.
        BasicGrid(
            modifier = Modifier
                .padding(top = 8.dp),
            itemContent = { week ->
                val disabledReason = getDisabledReason?.invoke(week.id)
                FlexWeekGridItem(
                    modifier = Modifier.scale(0.9f),
                    week = week,
                    maxRank = maxRank,
                    enabled = disabledReason == null,
                    selected = getPendingUpdates?.invoke(week.id) ?: week.autoUpgrade,
                    leadingLabelText = disabledReason?.leadingLabel,
                    leadingLabelColor = disabledReason?.leadingLabelColor ?: Color.Transparent,
                    onClick = { weekOnClick?.invoke(week) }
                )
            },
            columns = 2,
            columnArrangement = Arrangement.spacedBy(16.dp),
            rowArrangement = Arrangement.spacedBy(16.dp),
            items = weeks
        )
    }
}

@Preview(showBackground = true)
@Composable
fun YearHistorySection_Preview() {
    // The preview content is wrapped in EmberTheme so it renders with the app's theme.
    EmberTheme {
        YearHistorySectionPreview()
    }
}

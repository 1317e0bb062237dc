/*
 * Renders one row of the past-year week list as a read-only settings item. The nights are taken
 * from the item's weeks, and from them come the displayed date range and the rented and rentable
 * counts. These go to a settings list item whose option clicks only raise a past-week error
 * through the optional notification presenter. An accordion inside shows the counts in its header
 * and an inline calendar of the item's context, opening and closing through the caller's expanded
 * flag and callback.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.presentation.components.BaseAccordionView
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.FlexWeekSettingsDropdownAccordionHeader
import com.calretix.ember.presentation.components.flex.FlexWeeksSettingListItem
import com.calretix.ember.presentation.components.flex.FlexInlineCalendar
import com.calretix.ember.presentation.ui.theme.EmberTheme

private fun String.Companion.pastWeekDisabledTitle(): String {
    return "Past week"
}

private fun String.Companion.pastWeekDisabledBody(): String {
    return "Past week designations cannot be modified."
}

/**
 * Builds the error used for every option click on this row, so title and body stay paired.
 */
private fun ClientError.Companion.pastWeekErr(): ClientError {
    return ClientError(
        title = String.pastWeekDisabledTitle(),
        body = String.pastWeekDisabledBody()
    )
}

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    notificationPresenter: EMNotificationPresenter? = null,
    data: ListItemData,
    expanded: Boolean,
    expandedOnClick: (() -> Unit)? = null
) {
    // remember is keyed on the values each result reads, so these values are computed again when
    // the item's data changes.
    val nights = remember(data.weeks) { data.weeks.nights }
    // The end date is exclusive, one day past the last night: nights dated the 1st through the 7th
    // give start 1st and end 8th.
    val (start, end) = remember(nights) { nights.first().date to nights.last().date.plusDays(1) }
    val rentedNightCount = remember(nights, data.context) {
        // Counts only nights whose date appears in the context's rented set, so it can be lower
        // than the rentable count.
        nights.count { it.date in data.context.rentedNights }
    }
    // Rentable means the night's own setting is RENT, independent of whether it was rented.
    val rentableNightCount = remember(nights) { nights.count { it.setting == Setting.RENT } }
    // A rank is shown only when the item holds exactly one week; for grouped weeks it is null.
    val rank = if (data.weeks.size == 1) data.weeks.first().rank else null
    val maxRank = data.maxRank
    val setting = nights.setting
    // Past weeks can't be changed, so a setting click only shows an error.
    val onPastWeekClick = remember(notificationPresenter) {
        // The chosen setting is ignored; with no presenter the safe call makes the click do
        // nothing.
        val fn: (Setting) -> Unit = { _ ->
            notificationPresenter?.show(error = ClientError.pastWeekErr())
        }
        fn
    }

    FlexWeeksSettingListItem(
        modifier = modifier,
        startDate = start,
        endDate = end,
        rank = rank,
        maxRank = maxRank,
        setting = setting,
        optionOnClick = onPastWeekClick,
        onClick = expandedOnClick,
        content = {
            BaseAccordionView(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 8.dp),
                expanded = expanded,
                header = {
                    FlexWeekSettingsDropdownAccordionHeader(
                        rented = rentedNightCount,
                        rentable = rentableNightCount,
                        expanded = expanded,
                        onClick = expandedOnClick
                    )
                },
                content = {
                    FlexInlineCalendar(context = data.context)
                }
            )
        }
    )
}

@Preview(
    showBackground = true
)
@Composable
fun ListItem_Preview() {
    EmberTheme {

    }
}

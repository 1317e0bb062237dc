/*
 * Renders a month-range heading above an inline calendar for a flex home booking context. The
 * heading is built from the context's start and end dates by a private formatter. All other
 * parameters go unchanged to FlexInlineCalendar, including the selection, the editing and deletion
 * flags, the notification presenter and the change callback. A preview shows the component inside
 * EmberTheme.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.components.flex.FlexInlineCalendar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

import java.time.LocalDate

/**
 * Wrapper that places a section header above [FlexInlineCalendar].
 * The header shows "Month Year" for single-month ranges,
 * "Month1 - Month2 Year" for same-year multi-month ranges,
 * or "MonthYear1 - MonthYear2" for cross-year ranges.
 */
@Composable
fun Calendar(
    modifier: Modifier = Modifier,
    context: FlexHomeBookingContext,
    isEditing: Boolean = true,
    deletionHighlight: Boolean = false,
    notificationPresenter: EMNotificationPresenter? = null,
    selection: CheckInCheckOutSelection? = null,
    onSelectionChange: ((CheckInCheckOutSelection) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is rebuilt on each recomposition from context.start and context.end, so it
        // follows any change to the context's date range.
        val label = String.monthLabel(context.start, context.end)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = label,
            color = grey500,
            fontWeight = FontWeight.Bold,
            style = typography.subtitle1,
        )
        // Nothing here holds the selection: the caller supplies it and receives updates through
        // onSelectionChange.
        FlexInlineCalendar(
            selection = selection,
            notificationPresenter = notificationPresenter,
            context = context,
            isEditing = isEditing,
            deletionHighlight = deletionHighlight,
            onSelectionChange = onSelectionChange,
        )
    }
}

/**
 * The branch order matters: the year is compared first, because a range such as January 2023 to
 * January 2024 has equal months and would otherwise fall to the single-month case. A March-to-May
 * range within one year takes the second branch, so only the end date carries the year.
 */
private fun String.Companion.monthLabel(
    start: LocalDate,
    end: LocalDate,
): String =
    when {
        start.year != end.year -> "${start.format("MMMM yyyy")} - ${end.format("MMMM yyyy")}"
        start.month != end.month -> "${start.format("MMMM")} - ${end.format("MMMM yyyy")}"
        else -> start.format("MMMM yyyy")
    }

@Preview(showBackground = true)
@Composable
fun Calendar_Preview() {
    EmberTheme {
        // The preview body runs inside EmberTheme.
        ComposableSingletonsCalendarKt.`lambda-1`()
    }
}

/*
 * Pairs the plain day with the holiday day in two labelled columns, like the row content preview
 * but with the second label reading Holiday; both columns share day, size and highlight state.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

@Composable
internal fun RowScope.DayButtonPreviewRowWithColumns(
    colWithText: @Composable ( text: String, content: @Composable ColumnScope.() -> Unit) -> Unit,
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>,
) {
    // Both columns get identical inputs; only the holiday column changes the day's holiday flag.
    colWithText("Regular") {
        DayButtonPreviewSizedColumn(daySize, today, deletionHighlight)
    }

    colWithText("Holiday") {
        DayButtonPreviewHolidayColumn(daySize, today, deletionHighlight)
    }
}

/*
 * Fills a preview row with two labelled columns, the plain day and the holiday day, both built
 * from the same day, size and highlight state, so toggling the shared flag updates both at once.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

@Composable
internal fun RowScope.DayButtonPreviewRowContent(
    colWithText: @Composable (
        text: String,
        content: @Composable ColumnScope.() -> Unit
    ) -> Unit,
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>,
) {
    // colWithText receives each label together with the column content to place under it.
    colWithText("Regular") {
        DayButtonPreviewSizedColumn(daySize, today, deletionHighlight)
    }

    colWithText("+ holiday") {
        DayButtonPreviewHolidayColumn(daySize, today, deletionHighlight)
    }
}

/*
 * Draws one fixed-size day button for today, forced to be a holiday and styled as a range end, so
 * a preview can set it beside the plain day; the highlight flag comes from shared mutable state.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun ColumnScope.DayButtonPreviewHolidayColumn(
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>
) {
    // The copy leaves the caller's day untouched, and reading deletionHighlight.value during
    // composition makes this button recompose whenever the shared flag flips.
    DayButton(
        modifier = Modifier.size(daySize),
        state = DayButtonState(
            today.copy(isHoliday = true),
            selection = DayButtonState.SelectionType.END,
            deletionHighlight = deletionHighlight.value
        )
    )
}

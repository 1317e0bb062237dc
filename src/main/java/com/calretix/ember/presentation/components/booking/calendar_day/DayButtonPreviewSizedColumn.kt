/*
 * Draws today's day button as given, at a fixed size and styled as a range end, with the deletion
 * highlight read from shared state.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun ColumnScope.DayButtonPreviewSizedColumn(
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>
) {
    // No copy is made, so a holiday flag already set on today shows here too, whereas the holiday
    // column always forces it on.
    DayButton(
        modifier = Modifier.size(daySize),
        state = DayButtonState(
            today,
            selection = DayButtonState.SelectionType.END,
            deletionHighlight = deletionHighlight.value
        )
    )
}

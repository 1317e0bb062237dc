/*
 * Produces a column-scoped preview of a daySize-square DayButton for the given day, shown with the
 * END selection type.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SelectedDayButtonPreview(
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit {
    return {
        // The day is left as passed and only the selection is added, so a day that is already a
        // holiday stays one.
        DayButton(
            modifier = Modifier.size(daySize),
            state = DayButtonState(
                day = today,
                selection = DayButtonState.SelectionType.END,
                deletionHighlight = deletionHighlight.value
            )
        )
    }
}

/*
 * Produces a column-scoped preview that combines both variations: the given day is marked as a
 * holiday by copy and shown with the END selection type, sized daySize square.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SelectedHolidayDayButtonPreview(
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit {
    return {
        // deletionHighlight.value is read while this lambda composes, so a change to the shared
        // state recomposes the cell.
        DayButton(
            modifier = Modifier.size(daySize),
            state = DayButtonState(
                day = today.copy(isHoliday = true),
                selection = DayButtonState.SelectionType.END,
                deletionHighlight = deletionHighlight.value
            )
        )
    }
}

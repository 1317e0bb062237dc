/*
 * Produces a column-scoped preview of a single daySize-square DayButton for the given day, marked
 * as a holiday by copy with isHoliday = true.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HolidayDayButtonPreview(
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit {
    return {
        // deletionHighlight is read inside the lambda, so each composition uses its current value
        // and a change recomposes this cell.
        DayButton(
            modifier = Modifier.size(daySize),
            state = DayButtonState(
                day = today.copy(isHoliday = true),
                deletionHighlight = deletionHighlight.value
            )
        )
    }
}

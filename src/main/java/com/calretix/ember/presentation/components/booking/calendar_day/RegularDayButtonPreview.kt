/*
 * Produces a column-scoped preview of a single daySize-square DayButton for the given day exactly
 * as passed, with no selection or holiday override.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun RegularDayButtonPreview(
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit {
    return {
        // Only day and deletionHighlight are set; every other DayButtonState field keeps its
        // default.
        DayButton(
            modifier = Modifier.size(daySize),
            state = DayButtonState(
                day = today,
                deletionHighlight = deletionHighlight.value
            )
        )
    }
}

/*
 * Builds a row-scoped lambda that places two labelled columns, each showing one DayButton for the
 * same day: a plain one and a holiday variant. Both cells share daySize and the single
 * deletionHighlight state, so changing that state restyles both together.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

@Composable
fun DayButtonColumnsPreview(
    colWithText: @Composable (text: String, column: @Composable ColumnScope.() -> Unit) -> Unit,
    daySize: Dp,
    today: BookingCalendarDay,
    deletionHighlight: MutableState<Boolean>
): @Composable RowScope.() -> Unit {
    return {
        colWithText(
            "Regular",
            {
                // The trailing call runs the returned ColumnScope lambda with the column's own
                // receiver.
                RegularDayButtonPreview(
                    daySize = daySize,
                    today = today,
                    deletionHighlight = deletionHighlight
                )()
            }
        )
        colWithText(
            "+ holiday",
            {
                HolidayDayButtonPreview(
                    daySize = daySize,
                    today = today,
                    deletionHighlight = deletionHighlight
                )()
            }
        )
    }
}

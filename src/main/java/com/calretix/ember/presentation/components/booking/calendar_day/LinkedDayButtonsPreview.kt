/*
 * Builds a row-scoped preview of three consecutive disabled days after todayDate. LinkDayButtons
 * renders them together, and DayButtonPreviewCell draws each one.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

@Composable
fun LinkedDayButtonsPreview(
    todayDate: LocalDate,
    deletionHighlight: MutableState<Boolean>,
    daySize: Dp
): @Composable RowScope.() -> Unit {
    return {
        // IntRange(1, 3) is inclusive, so offsets 1, 2 and 3 give the three dates following
        // todayDate; todayDate itself is not shown.
        val states = IntRange(1, 3).map {
            BookingCalendarDay(
                date = todayDate.plus(it.toDays())
            )
        }.map {
            DayButtonState(
                day = it,
                isDisabled = true,
                deletionHighlight = deletionHighlight.value
            )
        }
        states.LinkDayButtons(
            content = DayButtonPreviewCell(
                daySize = daySize
            )
        )
    }
}

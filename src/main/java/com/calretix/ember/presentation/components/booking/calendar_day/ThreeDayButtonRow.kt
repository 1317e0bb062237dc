/*
 * Draws a fixed preview of five consecutive dates after todayDate, with a stay variant chosen by
 * position. Each day is wrapped in a DayButtonState that carries the current highlight flag. The
 * states are then linked through LinkDayButtons with LinkedDayButtonContent.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

internal class ThreeDayButtonRow(
    private val todayDate: LocalDate,
    private val deletionHighlight: MutableState<Boolean>,
    private val daySize: Dp,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Offsets 1 to 5 produce the five days after todayDate and never todayDate itself. Offsets
        // 1 and 5 get END, offset 3 gets OVERLAP, and offsets 2 and 4 fall to MIDDLE.
        val days = (1..5).map {
            BookingCalendarDay(
                date = todayDate + it.toDays(),
                stayVariant = when (it) {
                    1 -> BookingCalendarDay.StayVariant.END
                    3 -> BookingCalendarDay.StayVariant.OVERLAP
                    5 -> BookingCalendarDay.StayVariant.END
                    else -> BookingCalendarDay.StayVariant.MIDDLE
                },
            )
        }
        // Reading deletionHighlight.value here ties recomposition to the flag, so every button
        // reflects the current highlight.
        val states = days.map { DayButtonState(it, deletionHighlight = deletionHighlight.value) }
        states.LinkDayButtons(
            content = LinkedDayButtonContent(daySize),
        )
    }

}

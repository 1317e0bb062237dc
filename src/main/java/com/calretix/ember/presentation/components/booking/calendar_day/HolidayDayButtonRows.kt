/*
 * Shows two labelled rows of three linked day buttons for the three days after todayDate, one row
 * as regular days and one as holiday days. The invoke operator builds the day list once, and the
 * inner DayRow composable turns it into DayButtonState values. LinkDayButtons then hands each
 * state with its neighbours to DayButton. Reading deletionHighlight.value during composition makes
 * both rows recompose when that state changes.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

class HolidayDayButtonRows(
    private val todayDate: LocalDate,
    private val emberDay: Holiday?,
    private val rowWithText: @Composable (String, @Composable RowScope.() -> Unit) -> Unit,
    private val deletionHighlight: MutableState<Boolean>,
    private val daySize: Dp,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Offsets 1..3 start at tomorrow, so with today on the 10th the days are the 11th, 12th
        // and 13th.
        val days = (1..3).map { offset ->
            BookingCalendarDay(todayDate.plus(offset.toDays()))
        }

        @Composable
        fun DayRow(holidayLabel: String, holiday: Holiday?) {
            // Only index 0 is enabled, and the outer days are row ends, so for three days the
            // selections are END, MIDDLE, END.
            val dayButtonStates = days.mapIndexed { index, day ->
                DayButtonState(
                    day = day.copy(isHoliday = holiday != null),
                    isDisabled = index != 0,
                    selection = if (index == 0 || index == days.size - 1) DayButtonState.SelectionType.END else DayButtonState.SelectionType.MIDDLE,
                    deletionHighlight = deletionHighlight.value
                )
            }
            rowWithText(holidayLabel) {
                dayButtonStates.LinkDayButtons { state, previousState, nextState ->
                    DayButton(Modifier.size(daySize), state, previousState, nextState)
                }
            }
        }

        DayRow("Regular", null)
        // The day's holiday flag only checks whether emberDay is non-null, so with no holiday both
        // rows look the same.
        DayRow("+ holiday", emberDay)
    }
}

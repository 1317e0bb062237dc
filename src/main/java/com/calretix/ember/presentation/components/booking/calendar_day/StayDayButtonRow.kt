/*
 * Shows one labelled row of linked day buttons covering a stay's dates, from check-in to check-out
 * via datesBetween. Each date gets a stay variant derived from the date and the stay, plus a
 * holiday flag, before LinkDayButtons passes each state with its neighbours to DayButton.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.time.datesBetween

class StayDayButtonRow(
    private val stay: Stay,
    private val rowWithText: @Composable (String, @Composable RowScope.() -> Unit) -> Unit,
    private val deletionHighlight: MutableState<Boolean>,
    private val daySize: Dp,
) {
    @Composable
    operator fun invoke(label: String, holiday: Holiday?) {
        val days = stay.checkIn.datesBetween(stay.checkOut).map { date ->
            BookingCalendarDay(
                date = date,
                stayVariant = BookingCalendarDay.StayVariant.from(date, stay),
                isHoliday = holiday != null
            )
        }
        // Selection and disabled state keep DayButtonState's defaults, unlike the holiday rows,
        // which set them per index.
        val dayButtonStates = days.map { day ->
            DayButtonState(day = day, deletionHighlight = deletionHighlight.value)
        }
        rowWithText(label) {
            dayButtonStates.LinkDayButtons { state, previousState, nextState ->
                DayButton(Modifier.size(daySize), state, previousState, nextState)
            }
        }
    }
}

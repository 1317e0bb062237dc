/*
 * Turns a list of days into button states for one linked row: every day gets the same holiday flag
 * and highlight, the first and last act as range ends, the inner ones as middles, and the row is
 * drawn under a title.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.calretix.ember.data.models.booking_availability_conf.Holiday

@Composable
internal fun DayButtonRow(
    days: List<BookingCalendarDay>,
    rowWithText: @Composable ( text: String, content: @Composable RowScope.() -> Unit ) -> Unit,
    deletionHighlight: MutableState<Boolean>,
    daySize: Dp,
    title: String,
    holiday: Holiday?
) {
    // With three days, indices 0 and 2 become END and index 1 MIDDLE; a single day is END, and an
    // empty list yields no states.
    val states = days.mapIndexed { index, day ->
        DayButtonState(
            day.copy(isHoliday = holiday != null),
            // the first and last day close the range, the rest lie inside it
            selection = if (index == 0 || index == days.size - 1) DayButtonState.SelectionType.END
            else DayButtonState.SelectionType.MIDDLE,
            deletionHighlight = deletionHighlight.value
        )
    }

    // The row wrapper receives the title together with the linked buttons as its content.
    rowWithText(title) {
        LinkedDayButtonsRowContent(states, daySize)
    }
}

/*
 * Builds three days following the given date and shows them twice as linked rows, first plain and
 * then marked as holidays, each under its own title through the supplied row wrapper.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

@Composable
internal fun RowScope.DayButtonPreviewWeekRow(
    todayDate: LocalDate,
    emberDay: Holiday?,
    rowWithText: @Composable ( text: String, content: @Composable RowScope.() -> Unit ) -> Unit,
    deletionHighlight: MutableState<Boolean>,
    daySize: Dp
) {
    // Offsets 1, 2 and 3 are added through toDays, so todayDate itself is left out of the row.
    val days = (1..3).map { BookingCalendarDay(todayDate.plus(it.toDays())) }

    DayButtonRow(days, rowWithText, deletionHighlight, daySize, "Regular", null)

    // DayButtonRow checks only whether emberDay is null, so a null here gives a second plain row.
    DayButtonRow(days, rowWithText, deletionHighlight, daySize, "+ holiday", emberDay)
}

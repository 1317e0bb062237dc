/*
 * Previews one mock stay on the day buttons. invoke sets check-in one day after today.date and
 * check-out three days after it, then builds a StayDayButtonRow from that stay, the row wrapper,
 * the highlight state and the size. It calls that row twice: first with no holiday, then with
 * emberDay.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.time.toDays

internal class DayButtonPreviewRows(
    private val today: BookingCalendarDay,
    private val emberDay: Holiday,
    private val rowWithText: @Composable (text: String, content: @Composable RowScope.() -> Unit) -> Unit,
    private val deletionHighlight: MutableState<Boolean>,
    private val daySize: Dp
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Both dates come from today.date, so the stay always starts just after the shown day; for
        // example, today on the 10th gives check-in on the 11th and check-out on the 13th.
        val start = today.date + 1.toDays()
        val end = today.date + 3.toDays()
        val booking = createMockStay(
            checkIn = start,
            checkOut = end,
        )

        val createRowLambda = StayDayButtonRow(
            stay = booking,
            rowWithText = rowWithText,
            deletionHighlight = deletionHighlight,
            daySize = daySize,
        )

        // Both calls share one stay and one row builder and differ only in label and holiday, so
        // the two rows show the holiday's effect side by side.
        createRowLambda(
            label = "Regular",
            holiday = null,
        )
        createRowLambda(
            label = "+ holiday",
            holiday = emberDay,
        )
    }

}

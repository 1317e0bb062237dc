/*
 * Draws one peak-season span as linked buttons. Each date from datesBetween over the span becomes
 * a BookingCalendarDay that carries its span variant, and each day gets a DayButtonState. The list
 * then goes to LinkDayButtons with PeakSeasonLinkedContent.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.extensions.time.datesBetween

internal class PeakSeasonRow(
    private val span: PeakSeason.Span,
    private val deletionHighlight: MutableState<Boolean>,
    private val daySize: Dp,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        val days = span.spanStart.datesBetween(span.spanEnd).map {
            BookingCalendarDay(
                date = it,
                peakSeasonSpanVariant = BookingCalendarDay.PeakSeasonSpanVariant.from(it, span),
            )
        }
        // Reading deletionHighlight.value during composition subscribes this row to it, so
        // toggling the flag rebuilds every state with the new value.
        val states = days.map { DayButtonState(it, deletionHighlight = deletionHighlight.value) }
        states.LinkDayButtons(
            content = PeakSeasonLinkedContent(daySize),
        )
    }

}

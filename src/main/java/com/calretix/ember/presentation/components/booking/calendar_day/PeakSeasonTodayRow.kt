/*
 * Previews a peak season anchored on todayDate. invoke builds a span that starts on todayDate and
 * ends two days later. It then passes a PeakSeasonRow for that span, with the shared highlight
 * state and size, to the row wrapper the caller supplies.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

internal class PeakSeasonTodayRow(
    private val todayDate: LocalDate,
    private val row: @Composable (rowScope: @Composable RowScope.() -> Unit) -> Unit,
    private val deletionHighlight: MutableState<Boolean>,
    private val daySize: Dp,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Peak season span from today through two days ahead
        val span = PeakSeason.Span(
            start = todayDate,
            end = todayDate + 2.toDays(),
        )
        // The caller's row lambda decides the surrounding layout, and this class supplies only the
        // content. PeakSeasonRow is passed as the content lambda and runs inside that wrapper.
        row(
            PeakSeasonRow(
                span = span,
                deletionHighlight = deletionHighlight,
                daySize = daySize,
            )
        )
    }

}

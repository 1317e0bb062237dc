/*
 * Shows a vacant date range by passing its night count to NightsDetailView; the preview wraps it
 * in a CalendarRangeCard built from the same start and end dates.
 */
package com.calretix.ember.presentation.screens.rental.year_details.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.presentation.components.daterange.CalendarRangeCard
import java.time.LocalDate

@Composable
fun VacantDetailView(modifier: Modifier = Modifier, range: VacantDateRange) {
    // Only the night count is passed on; the range's start and end dates are not read here.
    NightsDetailView(
        modifier = modifier,
        nights = range.numberNights
    )
}

@PreviewDefault
@Composable
private fun VacantDetailViewPreview() {
    val range = VacantDateRange(
        startDate = LocalDate.now(),
        endDate = LocalDate.now().plusDays(3),
        numberNights = 3
    )
    CalendarRangeCard(
        modifier = Modifier.padding(),
        startDate = range.startDate,
        endDate = range.endDate
    ) {
        VacantDetailView(
            range = range
        )
    }
}

/*
 * Shows the proposed stay as a centered, labelled StayHistoryCard built from the new check-in and
 * check-out dates and the booking context. Both dates feed one LocalDateSpan, which decides which
 * holidays are shown, which peak season applies, and the night and stay counts. Penalty nights are
 * the original stay's nights, or none when that list is null, followed by each given date wrapped
 * as a PenaltyNight flagged true.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.stay.Holiday
import com.calretix.ember.data.models.stay.PeakSeason
import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.stay.StayHistoryCard
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

import java.time.LocalDate

/**
 * List item showing the new stay, with its overlapping holidays, penalty nights and peak season.
 */
@Composable
fun LazyItemScope.NonOverlappingWarningItem(
    checkIn: LocalDate,
    checkOut: LocalDate,
    context: CalendarBasedBookingContext,
    originalStay: Stay,
    penaltyNights: List<LocalDate>,
) {
    // The peak-season check below takes the first context that overlaps and has a span sharing
    // more than a boundary day. For example, a span ending on the check-in date passes overlaps,
    // but the start-versus-end comparison rejects it, so no peak season is shown.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Nothing here is remembered, so the span, filters and peak-season search rerun on every
        // recomposition.
        Text("New stay", style = typography.body2.copy(color = grey500, textAlign = TextAlign.Center))

        // Create the LocalDateSpan that contains the new check-in and check-out dates
        val newSpan = LocalDateSpan(checkIn..checkOut)

        // Find the peak season that overlaps with the new stay at any point
        val entitledPeakSeason = context.peakSeasonContexts.firstOrNull { psc ->
            newSpan.overlaps(psc) && psc.spans.any { span ->
                newSpan.overlaps(span) &&
                        newSpan.spanStart != span.end &&
                        newSpan.spanEnd != span.start
            }
        }

        // Re-use StayHistoryCard to represent new stay
        StayHistoryCard(
            checkIn = checkIn,
            checkOut = checkOut,
            holidays = context.holidays.filter(newSpan::overlaps).map { Holiday(it.name) },
            penalties = (originalStay.penaltyNights ?: listOf()) + penaltyNights.map { PenaltyNight(it, true) },
            peakSeason = entitledPeakSeason?.let { PeakSeason(it.id, 1) },
            numNights = newSpan.nightCount,
            numStays = context.numStaysForRange(newSpan),
        )
    }
}

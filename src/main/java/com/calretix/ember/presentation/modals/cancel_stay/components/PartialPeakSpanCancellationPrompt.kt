/*
 * Renders a centered warning that cancelling this stay forfeits the user's choice of another peak
 * week. It stacks a red semibold title, a grey description naming the peak season, and a row of
 * check-in and check-out date cards. Each card's time comes from the stay's date combined with the
 * home's configured time of day and time zone. Nothing is remembered between recompositions; every
 * value comes from the parameters.
 */
package com.calretix.ember.presentation.modals.cancel_stay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.atTimeOfDay
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.stay.CheckInCheckOutDateCardRow
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

import java.time.ZonedDateTime

private const val TITLE = "Forfeit your peak stay?"

/**
 * The placeholder is a literal token that String.replace substitutes, not a format specifier; a
 * season named "Summer" yields "...another Summer peak week...".
 */
private const val DESC =
    "You will not have another %peakSeasonName peak week to choose from if you cancel this stay."

@Composable
fun PartialPeakSpanCancellationPrompt(
    modifier: Modifier = Modifier,
    home: Home,
    stay: Stay,
    peakSeason: PeakSeason
) {
    // spacedBy inserts 12dp only between adjacent children, not before the title or after the date
    // row.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = TITLE,
            style = typography.h2.copy(
                color = error200,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            ),
        )

        Text(
            text = DESC.replace("%peakSeasonName", peakSeason.name),
            style = typography.body1.copy(
                color = grey500,
                textAlign = TextAlign.Center
            )
        )

        // ZonedDateTime.of pins the local check-in time to the home's zone; if that time falls in
        // a daylight-saving gap it is shifted later by the gap's length, and in an overlap the
        // earlier offset is used.
        val checkIn = ZonedDateTime.of(stay.checkIn.atTimeOfDay(home.checkInTimeOfDay), home.timeZoneId)
        val checkOut = ZonedDateTime.of(stay.checkOut.atTimeOfDay(home.checkOutTimeOfDay), home.timeZoneId)
        // Both instants share the home's zone, so the cards show the home's local times rather
        // than the device's.
        CheckInCheckOutDateCardRow(checkIn = checkIn, checkOut = checkOut)
    }
}

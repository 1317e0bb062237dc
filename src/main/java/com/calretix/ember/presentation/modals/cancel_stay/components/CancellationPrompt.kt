/*
 * Renders the plain cancellation confirmation body: a fixed heading and explanation, followed by a
 * row of check-in and check-out date cards. The stay supplies the calendar dates. The home
 * supplies the times of day and the time zone that turn those dates into zoned date-times, so both
 * arguments must describe the same booking.
 */
package com.calretix.ember.presentation.modals.cancel_stay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.atTimeOfDay
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.stay.CheckInCheckOutDateCardRow
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography

import java.time.ZonedDateTime

/**
 * Both strings are shown verbatim; unlike templated copy, they carry no placeholders to fill.
 */
private const val TITLE: String =  "Are you sure you want to cancel this stay?"
private const val DESC: String = "Cancelling this stay will release the nights you reserved, and allow others to book them."

@Composable
fun CancellationPrompt(
    modifier: Modifier = Modifier,
    stay: Stay,
    home: Home
) {
    // Children stack with 12 dp gaps and align to the column's start edge, while each Text still
    // centres its own lines within its width.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The heading builds its style directly from theme colour, size and font instead of
        // copying a typography entry, so typography changes do not reach it.
        Text(
            text = TITLE,
            style = TextStyle(
                color = grey700,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = suisse,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = DESC,
            style = typography.body1.copy(
                color = grey500,
                textAlign = TextAlign.Center
            )
        )
        // Each stay date is joined with the home's check-in or check-out time and placed in the
        // home's zone, so the cards show the property's local times rather than the device's.
        CheckInCheckOutDateCardRow(
            checkIn = ZonedDateTime.of(
                stay.checkIn.atTimeOfDay(home.checkInTimeOfDay),
                home.timeZoneId
            ),
            checkOut = ZonedDateTime.of(
                stay.checkOut.atTimeOfDay(home.checkOutTimeOfDay),
                home.timeZoneId
            ),
        )
    }
}

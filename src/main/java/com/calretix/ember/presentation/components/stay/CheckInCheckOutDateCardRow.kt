/*
 * Shows a stay's check-in and check-out moments as two date cards on either side of a clock icon,
 * with optional labels stacked beneath for holidays, peak season, and future and past penalty
 * nights. The Home/Stay overload turns the stay's dates into zoned times using the home's check-in
 * and check-out times of day and its time zone. It also splits the stay's penalties into past and
 * future, then hands everything to the explicit-parameter overload, which decides which labels
 * appear.
 */
package com.calretix.ember.presentation.components.stay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.atTimeOfDay
import com.calretix.ember.data.models.stay.Holiday
import com.calretix.ember.data.models.stay.PeakSeason
import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.getPastFuturePenalties
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500

import java.time.ZonedDateTime

@Composable
fun CheckInCheckOutDateCardRow(
    modifier: Modifier = Modifier,
    checkIn: ZonedDateTime,
    checkOut: ZonedDateTime,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both cards use weight(1f), so they share the width left after the fixed 24dp icon and
        // the two 16dp gaps equally. For example, a 360dp row leaves 360 − 24 − 32 = 304dp, so
        // each card is 152dp wide.
        StayDateCard(
            modifier = Modifier.weight(1f),
            stayDateType = StayDateType.CHECK_IN,
            date = checkIn,
        )

        Icon(
            painter = painterResource(R.drawable.ic_clock),
            contentDescription = "Clock icon",
            modifier = Modifier.size(24.dp),
            tint = grey500,
        )

        StayDateCard(
            modifier = Modifier.weight(1f),
            stayDateType = StayDateType.CHECK_OUT,
            date = checkOut,
        )
    }
}

@Composable
fun StayCheckInCheckOutDetails(
    modifier: Modifier = Modifier,
    home: Home,
    stay: Stay,
    futurePenaltyNightsOnClick: (() -> Unit)? = null,
    pastPenaltyNightsOnClick: (() -> Unit)? = null,
) {
    // The first pair component is treated as the past nights and the second as the future nights;
    // the label each list reaches depends on this order.
    val (pastNights, futureNights) = stay.getPastFuturePenalties()

    // Each stay date is joined with the matching home time of day, then placed in the home's zone.
    // The click callbacks are passed through unchanged and may be null.
    StayCheckInCheckOutDetails(
        modifier = modifier,
        checkIn = ZonedDateTime.of(stay.checkIn.atTimeOfDay(home.checkInTimeOfDay),
                home.timeZoneId),
        checkOut = ZonedDateTime.of(stay.checkOut.atTimeOfDay(home.checkOutTimeOfDay),
                home.timeZoneId),
        holidays = stay.holidays,
        peakSeason = stay.peakSeason,
        stayStatus = stay.status,
        futurePenaltyNights = futureNights,
        futurePenaltyNightsOnClick = futurePenaltyNightsOnClick,
        pastPenaltyNights = pastNights,
        pastPenaltyNightsOnClick = pastPenaltyNightsOnClick,
    )
}

/**
 * Only the two dates are required; with every other default left in place, only the date row is
 * drawn.
 */
@Composable
fun StayCheckInCheckOutDetails(
    modifier: Modifier = Modifier,
    checkIn: ZonedDateTime,
    checkOut: ZonedDateTime,
    holidays: List<Holiday>? = null,
    peakSeason: PeakSeason? = null,
    stayStatus: Status = Status.UNKNOWN,
    futurePenaltyNights: List<PenaltyNight> = emptyList(),
    futurePenaltyNightsOnClick: (() -> Unit)? = null,
    pastPenaltyNights: List<PenaltyNight> = emptyList(),
    pastPenaltyNightsOnClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CheckInCheckOutDateCardRow(
            modifier = Modifier.fillMaxWidth(),
            checkIn = checkIn,
            checkOut = checkOut,
        )

        // A null list and an empty list both add no labels. Otherwise one label is drawn per
        // holiday in list order, so repeated holidays give repeated labels.
        holidays?.forEach { holiday ->
            HolidayDetailLabel(modifier = Modifier.fillMaxWidth(), holiday = holiday)
        }

        // Only whether a peak season is present is checked; none of its data reaches the label.
        if (peakSeason != null) {
            PeakSeasonDetailLabel(modifier = Modifier.fillMaxWidth())
        }

        // Both penalty labels get the same stayStatus. Because the Column draws children in order,
        // future penalties always appear above past ones.
        if (futurePenaltyNights.isNotEmpty()) {
            FuturePenaltyNightsLabel(
                modifier = Modifier.fillMaxWidth(),
                nights = futurePenaltyNights,
                status = stayStatus,
                onClick = futurePenaltyNightsOnClick,
            )
        }

        // An empty list hides this label entirely, whether or not a click callback was given.
        if (pastPenaltyNights.isNotEmpty()) {
            PastPenaltyNightsLabel(
                modifier = Modifier.fillMaxWidth(),
                nights = pastPenaltyNights,
                status = stayStatus,
                onClick = pastPenaltyNightsOnClick,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun CheckInCheckOutDateCardRow_Preview() {
    EmberTheme {
    }
}

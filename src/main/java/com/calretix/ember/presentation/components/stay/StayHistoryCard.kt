/*
 * Renders one stay as a card showing its date range, holiday and peak-season tags, a
 * planned-nights summary and any penalty nights split into upcoming and past groups. The
 * Stay-based overload turns a Stay and an optional Home into plain flags and values, then hands
 * them to the field-based overload, which draws everything in a padded column inside a Card. The
 * card itself, the future-penalty label and the past-penalty label each take their own click
 * callback. A preview draws the field-based overload with sample data.
 */
package com.calretix.ember.presentation.components.stay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.formatPlannedStayNightsText
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Holiday
import com.calretix.ember.data.models.stay.PeakSeason
import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.getPastFuturePenalties
import com.calretix.ember.presentation.components.MultiHomeIndicatorCardHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

/**
 * Null holiday and penalty lists become empty lists, and the stat label is hidden for cancelled
 * stays. Stay details go into the nights text only when no home is given or the home is LIMITED:
 * home null gives true, a LIMITED home gives true, and any other home type gives false.
 */
@Composable
fun StayHistoryCard(
    modifier: Modifier = Modifier,
    stay: Stay,
    home: Home? = null,
    showHome: Boolean = false,
    showDateCardsInactive: Boolean = false,
    onClick: (() -> Unit)? = null,
    futurePenaltyOnClick: (() -> Unit)? = null,
    pastPenaltyOnClick: (() -> Unit)? = null,
) {
    StayHistoryCard(
        modifier = modifier,
        checkIn = stay.checkIn,
        checkOut = stay.checkOut,
        showDateCardsInactive = showDateCardsInactive,
        holidays = stay.holidays ?: emptyList(),
        penalties = stay.penaltyNights ?: emptyList(),
        peakSeason = stay.peakSeason,
        showStatLabel = stay.status != Status.CANCELLED,
        includeStayDetails = home == null || home.homeType == HomeType.LIMITED,
        numNights = stay.stayNights,
        numStays = stay.stayCount,
        showHome = showHome,
        homeImage = home?.primaryImage,
        homeName = home?.name,
        onClick = onClick,
        futurePenaltyOnClick = futurePenaltyOnClick,
        pastPenaltyOnClick = pastPenaltyOnClick,
    )
}

@Composable
fun StayHistoryCard(
    modifier: Modifier = Modifier,
    checkIn: LocalDate,
    checkOut: LocalDate,
    showDateCardsInactive: Boolean = false,
    holidays: List<Holiday> = emptyList(),
    penalties: List<PenaltyNight> = emptyList(),
    peakSeason: PeakSeason? = null,
    showStatLabel: Boolean = true,
    includeStayDetails: Boolean = true,
    numNights: Int? = null,
    numStays: Int? = null,
    showHome: Boolean = false,
    // Home data
    homeImage: String? = null,
    homeName: String? = null,
    onClick: (() -> Unit)? = null,
    futurePenaltyOnClick: (() -> Unit)? = null,
    pastPenaltyOnClick: (() -> Unit)? = null,
) {
    // The card is disabled when onClick is null, so the wrapping lambda only runs when a callback
    // exists.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
        onClick = { onClick?.invoke() },
        enabled = onClick != null,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // All three conditions must hold. When the Stay overload gets no home, it passes null
            // image and name, so the header stays hidden even if showHome is true.
            if (showHome && homeImage != null && homeName != null) {
                MultiHomeIndicatorCardHeader(
                    imageURL = homeImage,
                    name = homeName,
                )
            }

            // The date row always appears, right after the optional header. Every holiday,
            // including duplicates, then adds its own full-width label.
            StayCalendarDateRangeRow(
                checkIn = checkIn,
                checkOut = checkOut,
                showDateCardsInactive = showDateCardsInactive,
            )

            // Details
            // Holiday
            holidays.forEach { holiday ->
                HolidayDetailLabel(
                    modifier = Modifier.fillMaxWidth(),
                    holiday = holiday,
                )
            }

            // Peak season
            peakSeason?.let {
                // Only the presence of a peak season matters here; none of its fields are passed
                // to the label.
                PeakSeasonDetailLabel(
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Stats
            if (showStatLabel && numNights != null) {
                // The label is shown only for non-cancelled stays that have a nights count. A
                // missing stay count becomes 0. In the preview, numNights 8 and numStays 3 are
                // passed with includeStayDetails true.
                DetailLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = String.formatPlannedStayNightsText(
                        numNights = numNights,
                        numStays = numStays ?: 0,
                        includeStayDetails = includeStayDetails,
                    ),
                )
            }

            // Penalties
            val (pastPenalties, futurePenalties) = penalties.getPastFuturePenalties()
            // getPastFuturePenalties returns the past group first and the future group second.
            // Upcoming penalties are drawn above past ones.
            if (futurePenalties.isNotEmpty()) {
                // The callback may be null. The label receives it unchanged.
                FuturePenaltyNightsLabel(
                    modifier = Modifier.fillMaxWidth(),
                    nights = futurePenalties,
                    onClick = futurePenaltyOnClick,
                )
            }
            // An empty penalty list produces neither label, and nothing extra is drawn.
            if (pastPenalties.isNotEmpty()) {
                PastPenaltyNightsLabel(
                    modifier = Modifier.fillMaxWidth(),
                    nights = pastPenalties,
                    onClick = pastPenaltyOnClick,
                )
            }
        }
    }
}

/**
 * The preview shows the field-based overload without a home header, since showHome keeps its
 * default of false.
 */
@Preview(backgroundColor = 0xFFF6F5EE)
@Composable
fun StayHistoryCard_Preview() {
    EmberTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Four holidays, three of them the same, show that each list entry draws its own
            // label. The single penalty is dated relative to today, so which group it falls into
            // depends on the day the preview is rendered.
            StayHistoryCard(
                checkIn = LocalDate.of(2025, 11, 5),
                checkOut = LocalDate.of(2025, 11, 13),
                penalties = listOf(
                    PenaltyNight(
                        date = LocalDate.now().plusDays(1),
                        counts = true,
                    ),
                ),
                holidays = listOf(
                    Holiday.STANDARD,
                    Holiday.FLEXIBLE,
                    Holiday.FLEXIBLE,
                    Holiday.FLEXIBLE,
                ),
                peakSeason = PeakSeason(
                    id = "",
                    peakStayCount = 1,
                ),
                numNights = 8,
                numStays = 3,
                includeStayDetails = true,
            )
        }
    }
}

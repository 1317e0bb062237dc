/*
 * Renders a dashboard card that summarises rental occupancy. It shows a row of three headline
 * figures and, when details are enabled, up to two groups of tappable tiles for upcoming and past
 * nights. OccupancyCard passes each group's vacant and rented counts to OccupancyStatGroup. That
 * group tags each tile with its DetailTime plus a DetailType and hands the resulting
 * DetailCollection to the optional callback when the tile is tapped. OccupancyStat is the shared
 * value-over-label layout used both in the headline row and inside every tile. All labels come
 * from private String companion extensions at the end.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.rental.RentalOccupancyStats
import com.calretix.ember.presentation.screens.rental.year_details.DetailCollection
import com.calretix.ember.presentation.screens.rental.year_details.DetailTime
import com.calretix.ember.presentation.screens.rental.year_details.DetailType
import com.calretix.ember.presentation.ui.theme.bodyText
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography
import java.time.Year

/**
 * The caller's modifier is applied to the inner Column, not to DashboardCard itself. When
 * onDetailsButtonClick is null, the detail tiles still render and respond to taps, but a tap
 * triggers nothing.
 */
@Composable
fun OccupancyCard(
    modifier: Modifier = Modifier,
    rentalStats: RentalOccupancyStats,
    title: String,
    showOccupancyDetails: Boolean,
    onDetailsButtonClick: ((DetailCollection) -> Unit)? = null,
) {
    DashboardCard(
        title = title,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each of the three stats gets weight(1f), so they split the row into equal-width
            // columns regardless of how long their values are.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 0.dp,
                        vertical = 12.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                OccupancyStat(
                    Modifier.weight(1f),
                    title = String.rentableNights,
                    value = rentalStats.rentableNights.toString(),
                )
                OccupancyStat(
                    Modifier.weight(1f),
                    title = String.rentedNights,
                    value = rentalStats.rentedNights.toString(),
                )
                OccupancyStat(
                    Modifier.weight(1f),
                    title = String.occupancyRate,
                    value = "${rentalStats.occupancyRate}%",
                )
            }
            // Upcoming is laid out above past. Each group appears only when its stats object is
            // non-null, so with both null only the headline row remains even though details are
            // requested.
            if (showOccupancyDetails) {
                rentalStats.futureStats?.let { futureStats ->
                    OccupancyStatGroup(
                        available = futureStats.vacantNights,
                        rented = futureStats.rentedNights,
                        detailTime = DetailTime.UPCOMING,
                        onDetailsButtonClick = onDetailsButtonClick,
                    )
                }
                rentalStats.pastStats?.let { pastStats ->
                    OccupancyStatGroup(
                        available = pastStats.vacantNights,
                        rented = pastStats.rentedNights,
                        detailTime = DetailTime.PAST,
                        onDetailsButtonClick = onDetailsButtonClick,
                    )
                }
            }
        }
    }
}

/**
 * Places the large value above its label. The label is centred because several labels contain a
 * line break, and centring keeps both lines aligned under the value.
 */
@Composable
private fun OccupancyStat(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = value,
            color = bodyText,
            style = typography.h4,
        )
        Text(
            text = title,
            color = bodyText,
            style = typography.subtitle1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One header plus two equal tiles for a single time range. The detailTime parameter decides both
 * the wording and which DetailCollection each tile reports.
 */
@Composable
private fun OccupancyStatGroup(
    modifier: Modifier = Modifier,
    available: Int,
    rented: Int,
    detailTime: DetailTime,
    onDetailsButtonClick: ((DetailCollection) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Because this when is used as an expression over the DetailTime enum, it must cover every
        // value. Adding a new DetailTime would therefore require updating this header and the tile
        // label below.
        Text(
            text = when(detailTime) {
                DetailTime.PAST -> String.pastNights
                DetailTime.UPCOMING -> String.upcomingNights
            },
            modifier = Modifier.fillMaxWidth(),
            color = grey500,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                fontFamily = suisse,
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            OccupancyStatButton(
                modifier = Modifier
                    .height(84.dp)
                    .weight(1f),
                title = when(detailTime) {
                    DetailTime.PAST -> String.vacant
                    DetailTime.UPCOMING -> String.available
                },
                value = available.toString(),
                onClick = { onDetailsButtonClick?.invoke(DetailCollection(detailTime, DetailType.VACANT)) },
            )
            OccupancyStatButton(
                modifier = Modifier
                    .height(84.dp)
                    .weight(1f),
                title = String.rented,
                value = rented.toString(),
                onClick = { onDetailsButtonClick?.invoke(DetailCollection(detailTime, DetailType.RENTED)) },
            )
        }
    }
}

@Composable
private fun OccupancyStatButton(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    onClick: () -> Unit,
) {
    // The border uses the same 8 dp rounded shape as the Card, so the outline follows the card's
    // corners instead of drawing a square edge around them.
    Card(
        modifier = modifier
            .border(
                1.dp,
                color = Color(0xFFD1D1D1),
                RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
    ) {
        // The Button supplies the click handling and the white surface. Its content reuses
        // OccupancyStat without a weight, so the text keeps its natural size inside the fixed 84
        // dp tile.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
            ),
        ) {
            OccupancyStat(title = title, value = value)
        }
    }
}

/**
 * Preview built from mock stats for the current year. No callback is passed, so the tiles are
 * inert.
 */
@Composable
@Preview(showBackground = true)
private fun OccupancyCard_preview() {
    Box(
        modifier = Modifier.padding(24.dp)
    ) {
        OccupancyCard(
            rentalStats = RentalOccupancyStats.mockSharesStats(Year.now().value),
            title = "Occupancy",
            showOccupancyDetails = true,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun OccupancyCard_preview_past() {
    Box(
        modifier = Modifier.padding(24.dp)
    ) {
        OccupancyCard(
            rentalStats = RentalOccupancyStats.mockSharesStats(Year.now().value - 1),
            title = "Occupancy",
            showOccupancyDetails = true,
        )
    }
}

/**
 * The embedded line breaks split these headline labels over two lines, which keeps them readable
 * within the narrow equal-width columns.
 */
private val String.Companion.rentableNights get() = "Rentable\nNights"
private val String.Companion.rentedNights get() = "Rented\nNights"
private val String.Companion.occupancyRate get() = "Occupancy\nRate"
private val String.Companion.available get() = "Available to rent"
private val String.Companion.rented get() = "Rented"
private val String.Companion.vacant get() = "Vacant"
private val String.Companion.upcomingNights get() = "Upcoming Nights"
private val String.Companion.pastNights get() = "Past Nights"

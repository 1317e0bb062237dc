/*
 * Draws a rental payout summary as an arc chart with currency figures laid over it. PayoutChart
 * adds earned and unearned into a total, works out the earned fraction for StackedArcChart, and
 * places a Column of PayoutStat entries in the same BoxWithConstraints so the figures sit on the
 * arc. For PAST years it shows only the total, centred, and the arc is either full or uncharted.
 * For other years it adds Earned and Upcoming rows and pushes them down by a quarter of the
 * available width. Two previews render the current and past layouts at 250 dp.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.calretix.ember.data.models.rental.RentalPayout
import com.calretix.ember.extensions.formatCurrency
import com.calretix.ember.presentation.components.StackedArcChart
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalYearState
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.headerGray
import com.calretix.ember.presentation.ui.theme.rentalDarkPrimary
import com.calretix.ember.presentation.ui.theme.rentalLightPrimary
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.white

/**
 * Private String.Companion properties supply the label text, read as String.total, String.earned
 * and String.upcoming.
 */
private val String.Companion.total: String
    get() = "TOTAL"

private val String.Companion.earned: String
    get() = "Earned"

private val String.Companion.upcoming: String
    get() = "Upcoming"

@Composable
fun PayoutChart(
    modifier: Modifier = Modifier,
    rentalPayout: RentalPayout,
    yearState: RentalYearState,
) {
    // BoxWithConstraints exposes maxWidth for the spacing below, and its children overlap, so the
    // chart and the stats share one area.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = if (yearState == RentalYearState.PAST) Alignment.Center else Alignment.TopCenter,
    ) {
        // With a 250 dp width, as in the preview, a non-past year gives .25f * 250 dp = 62.5 dp of
        // top padding, which pushes the stats down inside the arc.
        val statsSpacing = if (yearState == RentalYearState.PAST) {
            0.dp
        } else {
            .25f * maxWidth
        }

        // This sum is the value shown under TOTAL, and it is also the denominator of the earned
        // fraction.
        val stats = rentalPayout.earned + rentalPayout.unearned
        val earnedFraction =

            // null when there is nothing to chart
            if (yearState == RentalYearState.PAST) {
                // In a past year the arc is full whenever anything was earned, whatever unearned
                // holds, and it is null when earned is zero or negative.
                if (rentalPayout.earned > 0) {
                    1f
                } else {
                    null
                }
            } else {
                // The stats > 0 check keeps the division from running on a zero total.
                if (stats > 0) {
                    // toFloat avoids integer division. For example, the preview's 181245 / 344607
                    // gives about 0.526.
                    rentalPayout.earned / stats.toFloat()
                } else {
                    null
                }
            }

        // This call is emitted before the Column, so the stats are drawn on top of the arc.
        StackedArcChart(
            progress = earnedFraction,
            progressColor = rentalLightPrimary,
            backgroundColor = rentalDarkPrimary,
            nullColor = grey300,
        )

        Column(
            modifier = Modifier.padding(top = statsSpacing),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Past years skip the split and show only the total.
            if (yearState != RentalYearState.PAST) {
                PayoutStat(
                    title = String.earned,
                    value = rentalPayout.earned,
                    color = rentalDarkPrimary,
                )
                PayoutStat(
                    title = String.upcoming,
                    value = rentalPayout.unearned,
                    color = rentalLightPrimary,
                )
            }
            // The total is shown for every year state.
            PayoutStat(
                title = String.total,
                value = stats,
                color = headerGray,
            )
        }
    }
}

/**
 * Shows a bold grey label above a larger value formatted with formatCurrency in the given color.
 */
@Composable
fun PayoutStat(
    modifier: Modifier = Modifier,
    title: String,
    value: Int,
    color: Color,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = TextStyle(
                fontFamily = suisse,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
            ),
            color = headerGray,
        )

        Text(
            text = value.formatCurrency(),
            style = TextStyle(
                fontFamily = suisse,
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
            ),
            color = color,
        )
    }
}

/**
 * Current-year preview: about 53% of the arc is filled, with all three figures shown.
 */
@Preview
@Composable
private fun PayoutChart_preview() {
    Box(
        modifier = Modifier.background(color = white),
    ) {

        Column(
            modifier = Modifier
                .padding(24.dp)
                .width(250.dp)
                .background(white),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PayoutChart(
                rentalPayout = RentalPayout(
                    earned = 181245,
                    unearned = 163362,
                ),
                yearState = RentalYearState.CURRENT,
            )
        }
    }
}


/**
 * Same payout as the current preview, but as a past year: a full arc with only the total, centred.
 */
@Preview
@Composable
private fun PayoutChart_preview_past() {
    Box(
        modifier = Modifier.background(color = white),
    ) {

        Column(
            modifier = Modifier
                .padding(24.dp)
                .width(250.dp)
                .background(white),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PayoutChart(
                rentalPayout = RentalPayout(
                    earned = 181245,
                    unearned = 163362,
                ),
                yearState = RentalYearState.PAST,
            )
        }
    }
}

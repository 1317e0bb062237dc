/*
 * Renders the detail content for a rented date range. When the owner payout is positive, it shows
 * the payout amount, colored by whether the range is past or upcoming, with a caption giving the
 * night count. Otherwise it falls back to NightsDetailView, which receives only the night count. A
 * private preview builds three three-night ranges and wraps each in CalendarRangeCard so that both
 * branches appear.
 */
package com.calretix.ember.presentation.screens.rental.year_details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.extensions.formatCurrency
import com.calretix.ember.presentation.components.daterange.CalendarRangeCard
import com.calretix.ember.presentation.screens.rental.year_details.DetailTime
import com.calretix.ember.presentation.ui.theme.rentalDarkPrimary
import com.calretix.ember.presentation.ui.theme.rentalLightPrimary
import com.calretix.ember.presentation.ui.theme.suisse
import java.time.LocalDate

@Composable
fun RentedDetailView(
    modifier: Modifier = Modifier,
    range: RentalDateRange,
    time: DetailTime
) {
    // A payout must be non-null and strictly positive to get the payout layout; null, zero or a
    // negative value all take the nights-only branch below.
    if (range.ownerPayout != null && range.ownerPayout!! > 0) {
        Column(

            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The when has no else branch, so it names every DetailTime case; past ranges use the
            // dark primary color and upcoming ones the light primary color.
            val color = when (time) {
                DetailTime.PAST -> rentalDarkPrimary
                DetailTime.UPCOMING -> rentalLightPrimary
            }
            // The amount is shown as the largest and heaviest text, formatted by the
            // formatCurrency extension.
            Text(
                text = range.ownerPayout!!.formatCurrency(),
                color = color,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = suisse,
                )
            )
            // The caption takes numberNights as stored instead of deriving it from the dates; a
            // value of 3 gives "Your payout (3 nights)".
            Text(
                text = "Your payout (${range.numberNights} nights)",
                color = Color.Black,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = suisse,
                )
            )
        }
    } else {
        // The fallback is passed the same caller modifier with full width, so it spans the same
        // width as the payout column.
        NightsDetailView(
            modifier = modifier.fillMaxWidth(),
            nights = range.numberNights,
        )
    }
}

@Composable
private fun RentedDetailViewPreview() {
    // A payout of 1234 exercises the payout branch.
    val rangeWithPayout = RentalDateRange(
        startDate = LocalDate.now(),
        endDate = LocalDate.now().plusDays(3),
        numberNights = 3,
        ownerPayout = 1234
    )
    val rangeWithoutPayout = RentalDateRange(
        startDate = LocalDate.now(),
        endDate = LocalDate.now().plusDays(3),
        numberNights = 3,
        ownerPayout = null
    )
    // Zero takes the same fallback as null, because the check requires a value above zero.
    val rangeZeroPayout = RentalDateRange(
        startDate = LocalDate.now(),
        endDate = LocalDate.now().plusDays(3),
        numberNights = 3,
        ownerPayout = 0
    )
    Column(
        modifier = Modifier.padding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each card gets the range's own dates, and the detail view is placed as its content.
        CalendarRangeCard(
            startDate = rangeWithPayout.startDate,
            endDate = rangeWithPayout.endDate,
        ) {
            RentedDetailView(range = rangeWithPayout, time = DetailTime.PAST)
        }
        CalendarRangeCard(
            startDate = rangeWithoutPayout.startDate,
            endDate = rangeWithoutPayout.endDate,
        ) {
            RentedDetailView(range = rangeWithoutPayout, time = DetailTime.PAST)
        }
        CalendarRangeCard(
            startDate = rangeZeroPayout.startDate,
            endDate = rangeZeroPayout.endDate,
        ) {
            RentedDetailView(range = rangeZeroPayout, time = DetailTime.PAST)
        }
    }
}

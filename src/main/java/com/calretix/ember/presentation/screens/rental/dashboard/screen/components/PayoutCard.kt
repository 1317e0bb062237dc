/*
 * Renders a dashboard card with a payout chart for one rental year above a centered grey
 * disclaimer. The caller supplies the title, payout and year state, and the year state passes
 * unchanged to PayoutChart.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.rental.RentalPayout
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalYearState
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * The caller's modifier styles only the outer DashboardCard, while the chart gets a fresh Modifier
 * with 32 dp horizontal padding.
 */
@Composable
fun PayoutCard(
    modifier: Modifier = Modifier,
    rentalPayout: RentalPayout,
    yearState: RentalYearState,
    title: String
) {
    DashboardCard(
        modifier = modifier,
        title = title
    ) {
        PayoutChart(
            modifier = Modifier.padding(horizontal = 32.dp),
            rentalPayout = rentalPayout,
            yearState = yearState
        )
        // Filling the width lets TextAlign.Center center the disclaimer across the whole card
        // instead of within the text's own width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = String.disclaimer,
            color = grey500,
            style = typography.subtitle1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Both previews use the same RentalPayout(100, 1000), so only year state and title differ.
 */
@CarouselFormatPreview
@Composable
private fun PayoutCard_preview() {
    Box(modifier = Modifier.padding(24.dp)) {
        PayoutCard(
            rentalPayout = RentalPayout(100,1000),
            yearState = RentalYearState.CURRENT,
            title = "Current"
        )
    }
}

@CarouselFormatPreview
@Composable
private fun PayoutCard_preview_past() {
    Box(modifier = Modifier.padding(24.dp)) {
        PayoutCard(
            rentalPayout = RentalPayout(100,1000),
            yearState = RentalYearState.PAST,
            title = "Past"
        )
    }
}

private val String.Companion.yourPayout
    get() = "Your Payout"

private val String.Companion.totalPayout
    get() = "Your Payout"

/**
 * A private companion extension keeps this text local to the file.
 */
private val String.Companion.disclaimer
    get() = "Within 10% of actual payout. Reference your monthly statements for exact amounts."

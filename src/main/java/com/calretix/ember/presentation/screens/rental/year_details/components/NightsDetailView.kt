/*
 * Shows a night count as a centered label, and previews it as the content of a CalendarRangeCard
 * for a range that starts today.
 */
package com.calretix.ember.presentation.screens.rental.year_details.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.presentation.components.daterange.CalendarRangeCard
import com.calretix.ember.presentation.ui.theme.Suisse

import java.time.LocalDate

/**
 * The count is interpolated as given, so nights = 3 renders "3 Nights".
 */
@Composable
fun NightsDetailView(
    modifier: Modifier = Modifier,
    nights: Int
) {
    // The caller's modifier is extended with fillMaxWidth so that TextAlign.Center centers the
    // label across the full available width rather than within the text's own bounds.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = "$nights Nights",
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = Suisse
        ),
        textAlign = TextAlign.Center,
        color = Color(0xFF3D3D3D)
    )
}

@Preview(showBackground = true)
@Composable
private fun NightsDetailViewPreview() {
    // The end date is three days after the start, and numberNights is also 3, but only
    // numberNights reaches the label.
    val vacantDateRange = VacantDateRange(
        startDate = LocalDate.now(),
        endDate = LocalDate.now().plusDays(3),
        numberNights = 3
    )
    // The nights label is passed as the card's trailing content lambda.
    CalendarRangeCard(
        modifier = Modifier.padding(),
        startDate = vacantDateRange.startDate,
        endDate = vacantDateRange.endDate
    ) {
        NightsDetailView(nights = vacantDateRange.numberNights)
    }
}

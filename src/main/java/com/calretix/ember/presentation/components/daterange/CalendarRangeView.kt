/*
 * Shows a start and an end date side by side in one full-width row. The two CalendarDayView cells
 * share the row's width equally, with a dash between them, 4.dp gaps and everything centred
 * vertically.
 */
package com.calretix.ember.presentation.components.daterange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.time.LocalDate

@Composable
fun CalendarRangeView(
    modifier: Modifier = Modifier,
    startDate: LocalDate,
    endDate: LocalDate
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both day cells take weight 1f, so each gets half of the width left after the dash and
        // gaps. The dash keeps its natural width.
        CalendarDayView(
            modifier = Modifier.weight(1f),
            date = startDate)

        Text("-")

        CalendarDayView(
            modifier = Modifier.weight(1f),
            date = endDate)
    }
}

/**
 * The preview range runs from today to one month and three days later, for example from 10 January
 * to 13 February.
 */
@Preview
@Composable
private fun CalendarRangeViewPreview() =
    CalendarRangeView(
        modifier = Modifier.padding(24.dp),
        startDate = LocalDate.now(),
        endDate = LocalDate.now().plusMonths(1).plusDays(3)
    )

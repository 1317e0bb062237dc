/*
 * Shows a date range inside a bordered, rounded card, with an optional shaded panel of
 * caller-supplied content beneath it. CalendarRangeCard passes both dates straight to
 * CalendarRangeView and stacks the panel under it with 8 dp spacing; when detailContent is null
 * the panel is left out entirely. A preview renders the card for a range starting today.
 */
package com.calretix.ember.presentation.components.daterange

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate

@Composable
fun CalendarRangeCard(
    modifier: Modifier = Modifier,
    startDate: LocalDate,
    endDate: LocalDate,
    detailContent: (@Composable () -> Unit)? = null
) {
    // The border uses the same 8 dp corner radius as the card's shape, so the outline follows the
    // rounded edges; the caller's modifier is applied before the border.
    Card(
        modifier = modifier
            .border(1.dp, Color(0xFFD1D1D1), RoundedCornerShape(8.dp)),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier.padding( 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CalendarRangeView(
                startDate = startDate,
                endDate = endDate
            )

            if (detailContent != null) {
                // Clipping comes before the background, so the grey fill gets 4 dp rounded
                // corners; the inner box then pads the content inside that fill.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0xFFF6F6F6))
                ) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
                    ) {
                        detailContent()
                    }
                }
            }
        }
    }
}

@Preview(device = "id:pixel_4a", showBackground = true)
@Composable
private fun CalendarRangeCardPreview() {

    val startDate = LocalDate.now()
    // The month is added before the three days, so the end falls one calendar month and then three
    // days after today.
    val endDate = LocalDate.now().plusMonths(1).plusDays(3)

    CalendarRangeCard(
        modifier = Modifier.padding(24.dp),
        startDate = startDate,
        endDate = endDate,
        detailContent = {
            Text(
                text = "Conference Day 2",
                textAlign = TextAlign.Center,
                maxLines = 3,
            )
        }
    )
}

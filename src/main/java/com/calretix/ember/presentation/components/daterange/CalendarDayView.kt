/*
 * Draws one LocalDate as a small calendar-page card: a grey strip with the weekday name, then the
 * month and day in large type and the year beneath. A bordered, rounded box holds an outer column
 * for the strip and an inner padded column for the date lines. Each line is formatted separately
 * with DateTimeFormatter.ofPattern, which uses the default locale, so names follow the device
 * language.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.ui.theme.bodyText
import com.calretix.ember.presentation.ui.theme.suisse
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun CalendarDayView(
    modifier: Modifier = Modifier,
    date: LocalDate,
) {
    // The caller's modifier comes first, so its padding or size sits outside the clip and border.
    // Clip precedes background so the white fill follows the 8dp corners, and the border reuses
    // the same shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, Color(0xFFE7E7E7), RoundedCornerShape(8.dp))
            .background(Color.White),
    ) {
        // Zero spacing keeps the grey header flush against the body below it.
        Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
            // Background is set before padding, so the grey also fills the 6dp top and 4dp bottom
            // padding and the strip reads as one band.
            Text(
                text = date.format(DateTimeFormatter.ofPattern("EEEE")),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFE7E7E7))
                    .padding(top = 6.dp)
                    .padding(bottom = 4.dp),
                style = TextStyle(
                    color = bodyText,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = suisse,
                    textAlign = TextAlign.Center,
                ),
            )

            Column(
                modifier = Modifier.padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Pattern "d" has no zero padding, so the fifth day shows as 5, not 05.
                Text(
                    text = date.format(DateTimeFormatter.ofPattern("MMMM d")),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = bodyText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = suisse,
                        textAlign = TextAlign.Center,
                    ),
                )

                Text(
                    text = date.format(DateTimeFormatter.ofPattern("yyyy")),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = bodyText,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = suisse,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}

/**
 * Uses the current day, so the rendered text changes from day to day.
 */
@Composable
private fun CalendarDayViewPreview() {
    CalendarDayView(modifier = Modifier.padding(24.dp), date = LocalDate.now())
}

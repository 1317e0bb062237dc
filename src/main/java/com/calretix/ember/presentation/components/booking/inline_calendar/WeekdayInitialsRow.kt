/*
 * Draws a full-width header row of seven weekday initials, each centred in an equal-width cell
 * under 16 dp of top padding, styled as grey semibold subtitle text.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * The order runs from Sunday to Saturday, and the getter builds a new list on each read.
 */
val String.Companion.daysOfWeekInitials get() = listOf("S", "M", "T", "W", "T", "F", "S")

@Composable
fun WeekdayInitialsRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each Box gets weight 1f, so the seven cells split the row width evenly, one per grid
        // column.
        String.daysOfWeekInitials.forEach { dayOfWeek ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = dayOfWeek,
                    style = typography.subtitle1.copy(
                        color = grey500,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}

/*
 * Lays out two date cards in one row, with start on the left, a dash between them and end on the
 * right. The items are centered vertically and spaced 2dp apart; the preview shows the seven days
 * ending today.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import java.time.LocalDate

@Composable
@Preview
fun FlexDateRange_Preview() {
    EmberTheme {
        FlexDateRange(start = LocalDate.now().minusDays(7), end = LocalDate.now())
    }
}

/**
 * The two dates are not compared, so if start falls after end they still appear in the order they
 * were passed.
 */
@Composable
fun FlexDateRange(modifier: Modifier = Modifier, start: LocalDate, end: LocalDate, dividerColor: Color = grey500) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {

        FlexDateCard(date = start)
        // Only the dash takes dividerColor, which defaults to grey500; the cards keep their own
        // fixed colors.
        Text(
            "-",
            color = dividerColor,
            style = typography.subtitle1,
            fontWeight = FontWeight.Bold,
        )
        FlexDateCard(date = end)
    }
}

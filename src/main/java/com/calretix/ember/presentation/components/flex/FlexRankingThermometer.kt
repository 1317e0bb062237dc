/*
 * Draws a thin vertical gauge: a grey 8dp-wide rounded track, filled from the bottom by a coloured
 * bar. The bar gets taller as the ranking moves toward 1. Its colour comes from FlexRankingColors
 * for that ranking, and its height is a fraction derived from ranking divided by maxRanking. A
 * preview shows ranks 1 to 4 of 4 at 24dp tall.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.FlexRankingColors
import com.calretix.ember.presentation.ui.theme.grey300

/**
 * This is the bar's height fraction when ranking equals maxRanking, and four times it is the extra
 * range added as the ranking improves. With maxRanking 4, ranking 1 gives 0.2 + 0.75 × 0.8 = 0.8,
 * and ranking 4 gives 0.2.
 */
private const val MIN_HEIGHT_FRACTION = 0.2F

@Composable
fun FlexRankingThermometer(modifier: Modifier = Modifier, ranking: Int, maxRanking: Int) {
    // The track fills the parent's height, so the caller's modifier sets how tall it is. Bottom
    // alignment anchors the bar so that it grows upward.
    Box(
        modifier
            .fillMaxHeight()
            .width(8.dp)
            .background(grey300, RoundedCornerShape(100)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Better (lower) rankings fill more; the bar never drops below MIN_HEIGHT_FRACTION
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(
                    MIN_HEIGHT_FRACTION +
                            (1 - ranking.toFloat() / maxRanking) * MIN_HEIGHT_FRACTION * 4
                )
                .background(FlexRankingColors.get(ranking), RoundedCornerShape(100))
        )
    }
}

@PreviewLightDark
@Composable
fun FlexRankingThermometer_Preview() {
    EmberTheme {
        Row {
            (1..4).forEach {
                // key(it) gives each thermometer-and-spacer pair a stable identity tied to its
                // ranking.
                key(it) {
                    FlexRankingThermometer(
                        Modifier.height(24.dp),
                        ranking = it,
                        maxRanking = 4
                    )
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    }
}

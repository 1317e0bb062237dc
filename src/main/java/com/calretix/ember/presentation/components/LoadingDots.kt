/*
 * Draws three PulsatingDot elements of one color in a centered row inside a box sized by the
 * caller's modifier.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.primary500

@Composable
fun LoadingDots(
    modifier: Modifier = Modifier,
    color: Color = primary500
) {
    // The box takes the caller's modifier, so its size decides how big the dots are; the TopStart
    // default is overridden by the row's own Center alignment.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Filling the height with a 1:1 aspect ratio makes each dot a square as tall as the
            // row, so a 12dp-tall modifier gives 12dp dots with 4dp gaps, 44dp wide in total.
            PulsatingDot(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                color = color
            )

            // Only the second and third dots pass startDelayMillis, 250 and 500; the first keeps
            // PulsatingDot's default.
            PulsatingDot(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                color = color,
                startDelayMillis = 250
            )

            PulsatingDot(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                color = color,
                startDelayMillis = 500
            )
        }
    }
}

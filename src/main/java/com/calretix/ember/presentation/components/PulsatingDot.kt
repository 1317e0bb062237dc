/*
 * Draws a dot that pulses endlessly, shrinking and fading to half its size and opacity, then
 * growing back, taking 700ms each way. A single animated value drives both the circle's share of
 * its container and its alpha, so size and fade stay in step. The caller sets the dot's full size
 * through modifier. startDelayMillis shifts the start of the cycle so that several dots can pulse
 * out of phase.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500

@Composable
fun PulsatingDot(
    modifier: Modifier = Modifier,
    color: Color = primary500,
    startDelayMillis: Int = 0,
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Percentage used for both the dot's size and its alpha, swinging between 100 and 50
    val multiplier by infiniteTransition.animateFloat(
        initialValue = 100f,
        targetValue = 50f,
        animationSpec = infiniteRepeatable(
            animation = tween(700, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(startDelayMillis),
            ),
    )
    BoxWithConstraints(
        modifier = modifier
    ) {
        // For example, in a 30dp container at multiplier 75, the circle is 22.5dp across and drawn
        // at alpha 0.75. The colour's alpha is replaced, not scaled. Centring makes it shrink
        // toward the middle.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(multiplier / 100)
                .clip(CircleShape)
                .background(color.copy(alpha = multiplier / 100))
        )
    }
}

@Composable
@Preview
private fun PulsatingDot_Preview() {
    EmberTheme {
        // No delay is passed, so all three dots pulse in sync at different sizes.
        Row {
            PulsatingDot(Modifier.size(12.dp))
            PulsatingDot(Modifier.size(50.dp))
            PulsatingDot(Modifier.size(30.dp))
        }
    }
}

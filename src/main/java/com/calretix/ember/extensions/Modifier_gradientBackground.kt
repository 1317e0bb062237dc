/*
 * Paints a linear gradient behind the content at an angle in degrees, with its ends mirrored
 * through the center.
 */
package com.calretix.ember.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun Modifier.gradientBackground(colors: List<Color>, angle: Float) = this.then(Modifier.drawBehind {
    // Degrees to radians: 0 runs left to right and, with the y flip below, 90 runs bottom to top.
    val angleRad = angle / 180f * PI
    val x = cos(angleRad).toFloat()
    val y = sin(angleRad).toFloat()

    // Half of the diagonal, so the gradient end point lies on the circle around the bounds
    val radius = sqrt(
        size.width.pow(2) + size.height.pow(2)
    ) / 2f

    val offset = center + Offset(
        x = x * radius,
        y = y * radius
    )

    // Clamps the point into the bounds; e.g. angle 0 on a 100x50 box gives end (100, 25) and start
    // (0, 25).
    val exactOffset = offset.copy(
        x = min(offset.x.coerceAtLeast(0f), size.width),
        y = size.height - min(offset.y.coerceAtLeast(0f), size.height)
    )

    drawRect(
        brush = Brush.linearGradient(
            colors,
            start = Offset(size.width, size.height) - exactOffset,
            end = exactOffset
        ),
        size = size
    )
})

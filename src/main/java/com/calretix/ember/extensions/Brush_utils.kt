/*
 * Builds a one-color Brush as a gradient whose two stops are the same color.
 */
package com.calretix.ember.extensions

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun Brush.Companion.solid(color: Color): Brush {
    return horizontalGradient(listOf(color, color))
}

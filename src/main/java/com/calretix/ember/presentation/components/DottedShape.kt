package com.calretix.ember.presentation.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A row of square dots along the width, each as wide as the shape is tall, with a gap of the same
 * width between them.
 */
class DottedShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val dot = size.height
        val path = Path()
        if (dot > 0f) {
            var x = 0f
            while (x < size.width) {
                path.addRect(Rect(x, 0f, minOf(x + dot, size.width), size.height))
                x += dot * 2
            }
        }
        return Outline.Generic(path)
    }
}

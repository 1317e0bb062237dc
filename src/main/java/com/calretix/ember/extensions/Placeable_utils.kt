/*
 * Returns the largest width and the largest height among the placeables, each taken separately; an
 * empty list gives IntSize(0, 0).
 */
package com.calretix.ember.extensions

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

fun List<Placeable>.maxSize(): IntSize = fold(0 to 0) { (maxWidth, maxHeight), element ->
    max(maxWidth, element.width) to max(maxHeight, element.height)
}.run { IntSize(first, second) }

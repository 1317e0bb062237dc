package com.calretix.ember.presentation.components

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Starts empty. HighlightGrid fills it by item index as items are laid out.
 */
private fun emptyCoordinatesMap(): MutableMap<Int, LayoutCoordinates> = mutableMapOf()

/**
 * The default factory of the HighlightViewOverlay preview's composition local.
 */
internal object ComposableSingletonsHighlightViewOverlayKt3_providable_1 : () -> MutableMap<Int, LayoutCoordinates> {
    override fun invoke(): MutableMap<Int, LayoutCoordinates> = emptyCoordinatesMap()
}

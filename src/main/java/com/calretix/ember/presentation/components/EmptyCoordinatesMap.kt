package com.calretix.ember.presentation.components

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Starts empty. HighlightGrid fills it by item index as items are laid out.
 */
private fun emptyCoordinatesMap(): MutableMap<Int, LayoutCoordinates> = mutableMapOf()

/*
 * Supplies the green highlight for the HighlightViewOverlay preview: the singleton's BoxScope
 * extension invoke forwards to GreenHighlightBox, so it can only be called where a BoxScope
 * receiver is in scope.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
private fun BoxScope.GreenHighlightBox(boxSize: DpSize) {
    // Drawn as a 40 dp square, the same size as each HighlightGrid cell.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(Color.Green)
    )
}

/**
 * Holds GreenHighlightBox as the highlight slot of the HighlightViewOverlay preview.
 */
internal object ComposableSingletonsHighlightViewOverlayKt1 {
    @Composable
    operator fun BoxScope.invoke(size: DpSize) {
        GreenHighlightBox(size)
    }
}

/*
 * Provides the action slot for the HighlightViewOverlay preview, a 300 dp wide button labelled
 * test whose click does nothing, reached through the singleton's BoxScope extension invoke, which
 * needs a BoxScope receiver.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.HighlightViewOverlayTestButton() {
    EMButton(onClick = {}, modifier = Modifier.width(300.dp), text = "test")
}

/**
 * Holds HighlightViewOverlayTestButton as the action slot of the HighlightViewOverlay preview.
 */
internal object ComposableSingletonsHighlightViewOverlayKt2 {
    @Composable
    operator fun BoxScope.invoke() {
        HighlightViewOverlayTestButton()
    }
}

/*
 * Clears the preview's selection by setting selected to null; each invoke builds a fresh clearing
 * lambda and runs it at once.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.MutableState

private fun highlightClearAction(selected: MutableState<Int?>): () -> Unit =
    { selected.value = null }

/**
 * The HighlightViewOverlay preview's close action: clears selected.
 */
internal class ComposableSingletonsHighlightViewOverlayKt3_1_1(
    private val selected: MutableState<Int?>
) : () -> Unit {
    override fun invoke() = highlightClearAction(selected)()
}

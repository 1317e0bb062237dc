/*
 * Renders a HighlightViewOverlay driven by one remembered selected index, which starts as null,
 * and a nearly opaque white overlay color; the close handler and content lambda both get that same
 * state holder.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.calretix.ember.presentation.ui.theme.white

internal object ComposableSingletonsHighlightViewOverlayKt3 {
  @Composable
  public operator fun invoke() {
    // The overlay and its content receive this same local, so both refer to one key.
    val overlayLocal = compositionLocalOf(defaultFactory = ComposableSingletonsHighlightViewOverlayKt3_providable_1)
    val selectedIdx = remember { mutableStateOf<Int?>(null) }
    val accentColor = white.copy(alpha = 0.95f)
    HighlightViewOverlay(
      providable = overlayLocal,
      selected = selectedIdx.value,
      overlayColor = accentColor,
      closeOnClick = remember(selectedIdx) {
        // Keyed on the state holder rather than its value, so the handler is not rebuilt when the
        // selection changes.
        ComposableSingletonsHighlightViewOverlayKt3_1_1(selectedIdx)
      },
      highlightContent = ComposableSingletonsHighlightViewOverlayKt.lambda_1,
      actionContent = ComposableSingletonsHighlightViewOverlayKt.lambda_2,
      content = { ComposableSingletonsHighlightViewOverlayKt3_2(overlayLocal, selectedIdx)() },
    )
  }
}

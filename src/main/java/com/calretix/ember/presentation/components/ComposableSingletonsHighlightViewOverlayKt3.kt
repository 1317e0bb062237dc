package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.calretix.ember.presentation.ui.theme.white

internal object ComposableSingletonsHighlightViewOverlayKt3 {
  @Composable
  public operator fun invoke() {
    val overlayLocal = compositionLocalOf(defaultFactory = ComposableSingletonsHighlightViewOverlayKt3_providable_1)
    // Starts as null so no index is selected at first composition; remember keeps the value across
    // recompositions.
    val selectedIdx = remember { mutableStateOf<Int?>(null) }
    val accentColor = white.copy(alpha = 0.95f)
    HighlightViewOverlay(
      paddingStart = overlayLocal,
      selectedIdx = selectedIdx.value,
      accentColor = accentColor,
      onScrimTap = remember(selectedIdx) {
        ComposableSingletonsHighlightViewOverlayKt3_1_1(selectedIdx)
      },
      chipContent = ComposableSingletonsHighlightViewOverlayKt.lambda_1,
      pickerContent = ComposableSingletonsHighlightViewOverlayKt.lambda_2,
      extraContent = { ComposableSingletonsHighlightViewOverlayKt3_2(overlayLocal, selectedIdx)() },
    )
  }
}

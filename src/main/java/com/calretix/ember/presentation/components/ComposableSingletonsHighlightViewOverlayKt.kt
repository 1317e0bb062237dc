/*
 * Holds three shared composable lambdas that forward to other objects: two take a BoxScope
 * receiver, with or without a DpSize, and one invokes ComposableSingletonsHighlightViewOverlayKt3.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

internal object ComposableSingletonsHighlightViewOverlayKt {
  /**
   * The DpSize argument is passed through unchanged.
   */
  @JvmField
  public val lambda_1: @Composable BoxScope.(DpSize) -> Unit = { size ->
    with(ComposableSingletonsHighlightViewOverlayKt1) { invoke(size) }
  }

  @JvmField
  public val lambda_2: @Composable BoxScope.() -> Unit = {
    with(ComposableSingletonsHighlightViewOverlayKt2) { invoke() }
  }

  @JvmField
  public val lambda_3: @Composable () -> Unit = {
    ComposableSingletonsHighlightViewOverlayKt3()
  }
}

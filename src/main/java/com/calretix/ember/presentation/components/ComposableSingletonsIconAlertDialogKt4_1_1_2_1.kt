package com.calretix.ember.presentation.components

import androidx.compose.runtime.MutableState

internal class ComposableSingletonsIconAlertDialogKt4_1_1_2_1(
  private val showCopied: MutableState<Boolean>
) : () -> Unit {
  /**
   * Flips the flag on each call, so two calls restore the starting value.
   */
  public override operator fun invoke() {
    showCopied.value = !showCopied.value
  }
}

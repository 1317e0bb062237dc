/*
 * Callable that inverts the shared showCopied flag, so two calls restore its original value.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.MutableState

internal class ToggleShowCopied(
  private val showCopied: MutableState<Boolean>
) : () -> Unit {
  public override operator fun invoke() {
    showCopied.value = !showCopied.value
  }
}

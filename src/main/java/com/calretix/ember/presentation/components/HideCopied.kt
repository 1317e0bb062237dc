/*
 * Callable that sets the shared showCopied flag to false, whatever its current value.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.MutableState

internal class HideCopied(
  private val showCopied: MutableState<Boolean>
) : () -> Unit {
  public override operator fun invoke() {
    showCopied.value = false
  }
}

/*
 * Callable that sets the shared showRegular flag to false, whatever its current value.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.MutableState

internal class HideRegular(
  private val showRegular: MutableState<Boolean>
) : () -> Unit {
  public override operator fun invoke() {
    showRegular.value = false
  }
}

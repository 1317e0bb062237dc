/*
 * Callable that inverts the shared showRegular flag, so two calls restore its original value.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.MutableState

internal class ToggleShowRegular(
  private val showRegular: MutableState<Boolean>
) : () -> Unit {
  public override operator fun invoke() {
    showRegular.value = !showRegular.value
  }
}

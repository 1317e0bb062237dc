package com.calretix.ember.presentation.components

import androidx.compose.runtime.MutableState

internal class ComposableSingletonsIconAlertDialogKt4_1_2_1(
  private val showRegular: MutableState<Boolean>
) : () -> Unit {
  /**
   * Sets false unconditionally, so repeated calls leave showRegular false instead of toggling it.
   */
  public override operator fun invoke() {
    showRegular.value = false
  }
}

/*
 * Composable that emits nothing when invoked, so any slot it fills stays empty.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable

internal object NoDialogButtons {
  @Composable
  public operator fun invoke() {
  }
}

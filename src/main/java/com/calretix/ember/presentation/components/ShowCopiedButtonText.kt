/*
 * RowScope composable that emits only a fixed "Show copied" Text, fitting a Material button's row
 * content.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ShowCopiedButtonText {
  @Composable
  public operator fun RowScope.invoke() {
    Text(text = "Show copied")
  }
}

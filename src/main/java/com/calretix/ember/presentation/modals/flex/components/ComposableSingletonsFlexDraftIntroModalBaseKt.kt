package com.calretix.ember.presentation.modals.flex.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.calretix.ember.presentation.components.EMButton

// Composable lambdas backing the FlexDraftIntroModalBase preview.
object ComposableSingletonsFlexDraftIntroModalBaseKt {

  // Label of the footer button.
  internal val lambda_1: @Composable RowScope.() -> kotlin.Unit = {
    Text("Preview")
  }

  // Footer with a single button that does nothing.
  internal val lambda_2: @Composable ColumnScope.() -> kotlin.Unit = {
    EMButton(onClick = {}, text = lambda_1)
  }

  // Body content.
  internal val lambda_3: @Composable ColumnScope.() -> kotlin.Unit = {
    Text("Preview")
  }

  /**
   * Full preview: the modal with the Preview body text and a footer whose one Preview button has
   * an empty click handler.
   */
  internal val lambda_4: @Composable () -> kotlin.Unit = {
    FlexDraftIntroModalBase(bottomBarContent = lambda_2, sheetContent = lambda_3)
  }

}

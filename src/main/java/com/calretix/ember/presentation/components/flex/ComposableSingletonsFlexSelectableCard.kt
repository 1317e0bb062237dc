/*
 * Previews a selectable card whose selection toggles on click. lambda2 keeps the selected flag in
 * remembered state, starting as true, and passes lambda1 as the card's body, which is padded text.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsFlexSelectableCard {
  internal var lambda1: @Composable BoxScope.() -> Unit = {
    Text(
        text = "Test",
        modifier = Modifier.padding(all = 24.dp),
    )
  }

  /**
   * Each click flips the remembered flag, and the card recomposes with the new selected value.
   * remember keeps the flag across recompositions.
   */
  internal var lambda2: @Composable () -> Unit = {
      var selected by remember { mutableStateOf(value = true) }
    FlexSelectableCard(
        selected = selected,
        onClick = { selected = !selected },
        modifier = Modifier.padding(all = 16.dp),
        shape = RoundedCornerShape(size = 10.dp),
        content = lambda1,
    )
  }
}

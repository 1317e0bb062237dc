/*
 * Shows a card asking the user to turn on notifications: a title, an explanation and two buttons.
 * The card only reports taps through onDismissTapped and onAllowTapped, so requesting the
 * permission or hiding the card is up to the caller. Both callbacks default to empty lambdas, so
 * the card can be shown with no arguments, as the preview does.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.permissions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * The modifier is applied to the outer Card only, and the inner padding and spacing stay fixed.
 */
@Composable
fun NotificationPermissionCard(
  modifier: Modifier = Modifier,
  onDismissTapped: () -> Unit = { },
  onAllowTapped: () -> Unit = { },
) {
  Card(
    modifier = modifier,
    shape = RoundedCornerShape(8.dp),
    backgroundColor = grey100,
    elevation = 8.dp,
  ){
    // Children are centered horizontally and spaced 12dp apart.
    Column(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = "Notifications",
          color = primary500,
          style = typography.body2,
        )

        // Takes the width left after the title, so the header row spans the card and the title
        // sits at the start instead of being centered.
        Spacer(Modifier.fillMaxWidth())
      }

      Text(
        text = "Enable notifications to receive important updates and reminders.",
        color = grey500,
      )

      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // With weight(1f) on both buttons, each gets half of the row's width after the 8dp gap.
        // The white fill and primary border set this button apart from Allow, which keeps
        // EMButton's own styling.
        EMButton(
          modifier = Modifier.weight(1f),
          text = "No thanks",
          onClick = onDismissTapped,
          colors = ButtonDefaults.buttonColors(
            backgroundColor = white,
            contentColor = primary500
          ),
          border = BorderStroke(1.dp, primary500)
        )

        EMButton(
          modifier = Modifier.weight(1f),
          text = "Allow",
          onClick = onAllowTapped,
        )
      }
    }
  }
}

@Preview
@Composable
private fun NotificationPermissionCard_Preview() {
  EmberTheme {
    // Uses the default no-op callbacks, so taps in the preview do nothing.
    NotificationPermissionCard()
  }
}

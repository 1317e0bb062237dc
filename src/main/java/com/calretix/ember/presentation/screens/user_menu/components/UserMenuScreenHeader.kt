/*
 * Renders the user menu header: a grey, padded box with a back icon at the top start and, centred
 * across the full width, the user's avatar, name and a fixed subtitle. Avatar taps feed a
 * remembered counter, and a LaunchedEffect keyed on that counter decides after a pause whether to
 * call the debug-mode callback. Both callbacks are optional, so a caller that passes neither gets
 * a header that ignores taps.
 */
package com.calretix.ember.presentation.screens.user_menu.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.User
import com.calretix.ember.debug.createMockUser
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.UserAvatar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey100
import kotlinx.coroutines.delay

private const val HOME_OWNER_SUBTITLE = "Home owner"

@Composable
fun UserMenuScreenHeader(
  modifier: Modifier = Modifier,
  user: User,
  debugModeEnabled: (() -> Unit)? = null,
  backOnClick: (() -> Unit)? = null
) {
  // Remembered, so the count survives recomposition; it belongs to this header instance and starts
  // at 0.
  var debugTaps by remember { mutableStateOf(0) }
  // Each avatar tap restarts this effect; once taps pause for 500 ms, ten or more
  // enable debug mode, otherwise the counter is reset.
  LaunchedEffect(debugTaps) {
    delay(500)
    // Ten quick taps leave debugTaps at 10, and only the last restart outlives its delay, so the
    // callback runs. Three taps reset the counter to 0. The count isn't cleared on success, so any
    // later tap pushes it past 10 and fires the callback again.
    if (debugTaps >= 10) debugModeEnabled?.invoke() else debugTaps = 0
  }
  Box(
    modifier = modifier
      .background(Grey100)
      .padding(24.dp),
    contentAlignment = Alignment.TopStart,
  ){
    // The Box draws this first, so the full-width Column is layered over it.
    BackNavigationIcon(onClick = { backOnClick?.invoke() })
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Tapping only bumps the counter; the keyed effect above reacts to each new value.
      UserAvatar(
        modifier = Modifier
          .padding(top = 16.dp)
          .size(112.dp),
        firstName = user.firstName,
        lastName = user.lastName,
        onClick = { debugTaps++ }
      )
      Column(
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = user.name,
          color = MaterialTheme.colors.primary,
          style = MaterialTheme.typography.h2,
          textAlign = TextAlign.Center,
          fontWeight = FontWeight.Bold
        )
        Text(
          text = HOME_OWNER_SUBTITLE,
          style = MaterialTheme.typography.body2,
          textAlign = TextAlign.Center,
        )
      }
    }
  }

}

@Composable
@Preview
fun UserMenuScreenHeader_Preview() {
  EmberTheme {
    // No callbacks are passed, so back and avatar taps do nothing in the preview.
    UserMenuScreenHeader(
      user = createMockUser(firstName = "Alex", lastName = "Sample", email = "alex.sample@mail.example")
    )
  }
}

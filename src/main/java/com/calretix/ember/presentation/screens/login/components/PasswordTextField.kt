/*
 * A login-screen password field that wraps EMSecureTextField with a lock icon, a placeholder and a
 * password keyboard with no capitalization or autocorrect. Each edit goes up through
 * onPasswordChange, and the caller passes the new text back in as password. The IME Done action
 * calls onDone, and so does any key event for which isNextKey returns true.
 */
package com.calretix.ember.presentation.screens.login.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.calretix.ember.R
import com.calretix.ember.extensions.isNextKey
import com.calretix.ember.presentation.components.EMSecureTextField
import com.calretix.ember.presentation.ui.theme.grey700

/**
 * Read by accessibility services as the lock icon's description.
 */
private const val ICON_ACC_LAB = "Password icon"
private const val PLACEHOLDER = "Password"

@Composable
fun PasswordTextField(
  password: String,
  showError: Boolean,
  errorMessage: String?,
  onPasswordChange: (String) -> Unit,
  onDone: () -> Unit
) {
  // Remembered with onDone as the key, so recompositions reuse one handler until the callback
  // changes.
  val events = remember(onDone) {
    { event: KeyEvent ->
      if (event.isNextKey()) {
        onDone()
        // Returning true marks the key event as consumed, so it is not handled further.
        true
      } else {
        // Other keys are left unconsumed so the text field still receives normal typing.
        false
      }
    }
  }
  EMSecureTextField(
    modifier = Modifier.onKeyEvent(events),
    value = password,
    // Line breaks are stripped so a pasted or typed newline never ends up in the password
    onValueChange = remember(onPasswordChange) {
      { value: String -> onPasswordChange(value.replace("\n", "")) }
    },
    textStyle = MaterialTheme.typography.body1.copy(
      color = grey700,
      fontWeight = FontWeight.SemiBold
    ),
    leadingIcon = {
      Icon(
        painter = painterResource(R.drawable.lock),
        contentDescription = ICON_ACC_LAB,
        tint = MaterialTheme.colors.primary
      )
    },
    showError = showError,
    errorMessage = errorMessage,
    placeholder = {
      Text(text = PLACEHOLDER)
    },
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.None,
      autoCorrect = false,
      keyboardType = KeyboardType.Password,
      imeAction = ImeAction.Done
    ),
    keyboardActions = KeyboardActions(onDone = remember(onDone) { { onDone() } })
  )
}

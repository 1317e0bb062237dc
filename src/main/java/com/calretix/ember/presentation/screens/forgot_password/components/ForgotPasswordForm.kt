/*
 * Collects an email address for a password reset and passes it to a caller-supplied callback only
 * after it passes validateEmail. Three remembered values hold the form's state: the text, a
 * validity flag and an error message. Three triggers all run the same wrapper, so validation and
 * focus clearing are identical on every path: a key event matched by isNextKey, the keyboard Done
 * action and the button. A failed check shows the error and disables the button until the next
 * edit resets the flag.
 */
package com.calretix.ember.presentation.screens.forgot_password.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.validateEmail
import com.calretix.ember.extensions.isNextKey
import com.calretix.ember.presentation.components.EMBasicTextField
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500

@Composable
fun ForgotPasswordForm(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    doneOnClick: ((email: String) -> Unit)? = null,
) {
    // Each submit path uses this to hide the keyboard and drop focus before validating.
    val focusManager = LocalFocusManager.current

    // emailValid starts true, so no error shows and the button is enabled before the first submit
    // attempt.
    var email by remember { mutableStateOf("") }
    var emailValid by remember { mutableStateOf(true) }
    var emailError: String? by remember { mutableStateOf(null) }

    // Validates the entered email and only submits it when it is valid
    val doneOnClickWrap = {
        focusManager.clearFocus()

        emailError = if (!email.validateEmail()) {
            "Please enter a valid email address"
        } else null
        emailValid = emailError == null

        if (emailValid) {
            // With no callback, as in the preview, a valid submit only clears focus.
            doneOnClick?.invoke(email)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = "Please enter the email address you'd like your password reset information sent to",
            color = grey500,
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(28.dp))
        EMBasicTextField(
            modifier = Modifier.onKeyEvent {
                val nextKey = it.isNextKey()
                if (nextKey) {
                    doneOnClickWrap()
                }
                // Returning nextKey marks only the matched key event as handled and leaves all
                // other keys to other handlers.
                nextKey
            },
            value = email,
            onValueChange = {
                email = it.trim().replace("\t", "").replace("\n", "")
                emailValid = true
            },
            placeholder = {
                Text(
                    text = "Email",
                )
            },
            showError = !emailValid,
            errorMessage = emailError,
            label = {
                Text(
                    text = "Email *",
                )
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    doneOnClickWrap()
                }
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // After a failed check the button stays disabled until the email is edited, and the
        // loading flag is passed through unchanged from the caller.
        EMButton(
            onClick = {
                doneOnClickWrap()
            },
            enabled = emailValid,
            text = {
                Text(text = "Let's go")
            },
            loading = loading,
        )
    }
}

@Preview
@Composable
fun ForgotPasswordForm_Preview(
) {
    EmberTheme {
        // Runs with the defaults: not loading and no callback.
        ForgotPasswordForm()
    }
}

/*
 * Renders a login form with email and password fields and a login button, and checks the input
 * only when a login is requested. Field text, error messages and error visibility live in
 * remembered state inside the form. The password field's done action and the button share one
 * handler. It recomputes both errors, clears focus, and calls loginOnClick only when neither field
 * has an error. Editing a field hides that field's error and re-derives whether the button is
 * enabled.
 */
package com.calretix.ember.presentation.screens.login.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.common.validateEmail
import com.calretix.ember.presentation.ui.theme.EmberTheme

private const val BLANK_EMAIL_ERROR = "Please enter an email address"
private const val INVALID_EMAIL_ERROR = "Please enter a valid email address"
private const val BLANK_PASS_ERROR = "Please enter a password"

@Composable
fun LoginForm(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    initialEmail: String? = null,
    initialPassword: String? = null,
    loginOnClick: ((email: String, password: String) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val focusManager = LocalFocusManager.current

        // The initial values are read only on first composition, because remember has no keys;
        // later changes to initialEmail or initialPassword do not reset the fields.
        var email by remember { mutableStateOf(initialEmail ?: "") }
        var showEmailError by remember { mutableStateOf(false) }
        // Editing a field resets only its show flag, so the old message text stays stored until
        // the next login attempt recomputes it.
        var emailError: String? by remember { mutableStateOf(null) }
        var password by remember { mutableStateOf(initialPassword ?: "") }
        var showPasswordError by remember { mutableStateOf(false) }
        var passwordError: String? by remember { mutableStateOf(null) }
        // The button is enabled while either field has text. For example, email "a" with an empty
        // password enables it, and the blank password is then reported on click.
        var buttonEnabled by remember { mutableStateOf(email.isNotBlank() || password.isNotBlank()) }
        val onLoginClick: () -> Unit = {
            // The value "debug" bypasses field validation
            emailError = when {
                email == "debug" -> null
                email.isBlank() -> BLANK_EMAIL_ERROR
                // validateEmail runs only on non-blank input, so a blank field gets the blank
                // message rather than the invalid one.
                !email.validateEmail() -> INVALID_EMAIL_ERROR
                else -> null
            }
            passwordError = when {
                password == "debug" -> null
                password.isNotBlank() -> null
                else -> BLANK_PASS_ERROR
            }
            showEmailError = emailError != null
            showPasswordError = passwordError != null
            focusManager.clearFocus()
            if (!showEmailError && !showPasswordError) {
                // With a null callback, a click only runs the checks.
                loginOnClick?.invoke(email, password)
            }
        }

        EmailTextField(
            email = email,
            showError = showEmailError,
            errorMessage = emailError,
            onEmailChange = {
                email = it
                showEmailError = false
                buttonEnabled = email.isNotBlank() || password.isNotBlank()
            }
        )

        PasswordTextField(
            password = password,
            showError = showPasswordError,
            errorMessage = passwordError,
            onPasswordChange = {
                password = it
                showPasswordError = false
                buttonEnabled = email.isNotBlank() || password.isNotBlank()
            },
            onDone = onLoginClick
        )

        LoginButton(
            enabled = buttonEnabled,
            loading = loading,
            onClick = onLoginClick
        )
    }
}

@Composable
@Preview
fun LoginForm_Preview() {
    EmberTheme {
        // With all defaults, the preview shows empty fields, a disabled button and no callback.
        LoginForm()
    }
}

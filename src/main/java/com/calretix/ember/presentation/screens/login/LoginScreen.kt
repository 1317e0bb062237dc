/*
 * Shows the login card inside a modal sheet over the login background, passing the field values,
 * loading flag and callbacks straight through to the card. It also wires two actions of its own:
 * navigation to the forgot-password screen and opening the listings link through the platform URI
 * handler. Every parameter has a default, so the screen can render with no arguments.
 */
package com.calretix.ember.presentation.screens.login

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.calretix.ember.extensions.openListingsURI
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.screens.forgot_password.navigateToForgotPasswordScreen
import com.calretix.ember.presentation.screens.login.components.LoginScreenBackground
import com.calretix.ember.presentation.screens.login.components.LoginScreenCard
import com.calretix.ember.presentation.ui.theme.EmberTheme

@Composable
fun LoginScreen(
    navController: NavController? = null,
    loading: Boolean = false,
    email: String? = null,
    password: String? = null,
    debug: String? = null,
    state: EMModalState = rememberEMModalState(false, false, ModalBottomSheetValue.Expanded, false),
    onSecretAction: (() -> Unit)? = null,
    loginOnClick: ((email: String, password: String) -> Unit)? = null
) {
    // A transparent scrim keeps the background content fully visible behind the sheet.
    EMModal(
        state,
        false,
        backgroundContent = { LoginScreenBackground() },
        scrimColor = Color.Transparent
    ) {
        // The handler is read during composition because composition locals can't be read inside
        // click callbacks.
        val handler = LocalUriHandler.current
        // Forgot-password does nothing when navController is null.
        LoginScreenCard(
            email = email,
            password = password,
            loading = loading,
            debug = debug,
            onSecretAction = onSecretAction,
            loginOnClick = loginOnClick,
            forgotPasswordOnClick = { navController?.navigateToForgotPasswordScreen() },
            goToListingsOnClick = { handler.openListingsURI() }
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
fun LoginScreen_Preview() {
    EmberTheme {
        // With all defaults, the sheet starts expanded and no login or secret callbacks are
        // attached.
        LoginScreen()
    }
}

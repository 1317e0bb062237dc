/*
 * Builds the user menu screen as a column holding a header, a body and a logout confirmation
 * dialog. A remembered boolean links the body to the dialog: the body's logout action sets it
 * true, which animates the dialog in, and Cancel sets it false. Confirming calls the caller's
 * logoutOnClick, and back navigation does nothing when controller is null.
 */
package com.calretix.ember.presentation.screens.user_menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.calretix.ember.data.models.User
import com.calretix.ember.presentation.components.EMMaterialDialog
import com.calretix.ember.presentation.screens.user_menu.components.UserMenuScreenBody
import com.calretix.ember.presentation.screens.user_menu.components.UserMenuScreenHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme

@Composable
fun UserMenuScreen(
    controller: NavController? = null,
    user: User,
    debugMode: Boolean = false,
    debugModeOnChange: ((Boolean) -> Unit)? = null,
    logoutOnClick: (() -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Held with remember, so the dialog's open state survives recomposition of this screen.
        val showConfirmLogout = remember { mutableStateOf(false) }

        // The debug callback handed to the header always passes true, so the header can only
        // switch debug mode on.
        UserMenuScreenHeader(
            user = user,
            debugModeEnabled = remember(debugModeOnChange) {
                { debugModeOnChange?.invoke(true) }
            },
            backOnClick = { controller?.popBackStack() }
        )

        UserMenuScreenBody(
            showDebug = debugMode,
            navController = controller,
            logoutOnClick =
                remember(showConfirmLogout) {
                    {
                        // Only opens the dialog; the real logout waits for confirmation.
                        showConfirmLogout.value = true
                    }
                }
        )

        // logout dialog
        AnimatedVisibility(
            visible = showConfirmLogout.value
        ) {
            EMMaterialDialog(
                "Are you sure?",
                confirmButton = "Log out",
                confirmOnClick = remember(logoutOnClick) {
                    {
                        // Does not clear showConfirmLogout, so this screen leaves the dialog
                        // visible after confirming.
                        logoutOnClick?.invoke()
                    }
                },
                dismissButton = "Cancel",
                dismissOnClick = remember(showConfirmLogout) {
                    {
                        showConfirmLogout.value = false
                    }
                }
            )
        }
    }
}

@Preview
@Composable
fun UserMenuScreen_Preview() {
    // Wraps the preview content in the app theme.
    EmberTheme {
        userMenuScreenPreviewContent()
    }
}

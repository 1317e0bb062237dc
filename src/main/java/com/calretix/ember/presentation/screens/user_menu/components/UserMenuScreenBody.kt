/*
 * Draws the user menu as a full-size white column of tappable rows, with a logout text button
 * pinned to the bottom. Account and debug rows navigate through the passed NavController, legal
 * rows open documents through the platform URI handler, and logout calls the passed callback.
 * Every action is optional: when navController or logoutOnClick is null, the matching taps do
 * nothing. The debug row appears only when showDebug is true, and the preview shows it inside the
 * app theme.
 */
package com.calretix.ember.presentation.screens.user_menu.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calretix.ember.extensions.openPrivacyPolicyURI
import com.calretix.ember.extensions.openTermsOfServiceURI
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.screens.change_password.navigateToChangePasswordScreen
import com.calretix.ember.presentation.screens.contact_information.navigateToContactInformationScreen
import com.calretix.ember.presentation.screens.debug.navigateToDebugScreen
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.white

@Composable
fun UserMenuScreenBody(
    modifier: Modifier = Modifier,
    showDebug: Boolean = false,
    navController: NavController? = null,
    logoutOnClick: (() -> Unit)? = null
) {
    // The padding is applied after the background, so the white fill still covers the padded
    // strips.
    val padTop: Dp = 16.dp
    // The larger bottom inset keeps the logout button 64dp above the column's bottom edge.
    val padBottom: Dp = 64.dp

    Column (
        modifier = modifier
            .background(color = white)
            .padding(top = padTop, bottom = padBottom)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Composition locals can only be read in composable scope, so the handler is captured here
        // and then used inside the onClick lambdas below.
        val uriHandler = LocalUriHandler.current

        // MARK: My Account Section

        UserMenuItem(
            icon = EMIcon.userOutline,
            name = "Contact information",
            onClick = {
                navController?.navigateToContactInformationScreen()
            }
        )

        UserMenuItem(
            icon = EMIcon.lock,
            name = "Change password",
            onClick = {
                navController?.navigateToChangePasswordScreen()
            }
        )

        // MARK: Legal Section

        Spacer(Modifier.height(32.dp))

        // The URI comes from the extension on the handler, so this row needs no navController and
        // works even when it is null.
        UserMenuItem(
            icon = EMIcon.privacyShield,
            name = "Privacy policy",
            onClick = {
                uriHandler.openPrivacyPolicyURI()
            }
        )

        UserMenuItem(
            icon = EMIcon.document,
            name = "Terms and conditions",
            onClick = {
                uriHandler.openTermsOfServiceURI()
            }
        )

        // MARK: Developer Debug Section

        if (showDebug) {
            // It is shown only when showDebug is true. Otherwise the column skips it and the
            // weighted spacer below absorbs the freed height.
            UserMenuItem(
                icon = EMIcon.debug,
                name = "Debug",
                onClick = {
                    navController?.navigateToDebugScreen()
                }
            )
        }

        // The column fills its parent, so weight 1f takes all leftover height and pushes the
        // logout button to the bottom.
        Spacer(Modifier.weight(1f))

        // MARK: Bottom Section

        TextButton(
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = Color.Transparent,
                contentColor = error200
            ),
            shape = RoundedCornerShape(8.dp),
            onClick = {
                logoutOnClick?.invoke()
            }
        ){
            // TextButton gives its content a RowScope, which is what allows this RowScope
            // extension to be called here.
            logoutButtonContent()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun UserMenuScreenBody_Preview() {
    EmberTheme {
        userMenuScreenBodyPreviewContent()
    }
}

@Composable
private fun RowScope.logoutButtonContent() {
    // The 8dp end padding separates the icon from the label in the button's row.
    EMIcon.logoutOutline.View(modifier = Modifier.padding(end = 8.dp))
    Text(text = "Log out", style = MaterialTheme.typography.button)
}

@Composable
private fun userMenuScreenBodyPreviewContent() {
    // navController and logoutOnClick stay null, so taps in the preview do nothing.
    UserMenuScreenBody(showDebug = true)
}

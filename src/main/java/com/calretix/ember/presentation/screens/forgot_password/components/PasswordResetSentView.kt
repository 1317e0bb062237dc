/*
 * Shows the confirmation after a password reset email is requested: a large check icon, a centered
 * title and explanation, and a button back to login. The caller supplies the button's action
 * through backOnClick. Without a callback the button still renders but clicking it does nothing.
 * The preview renders the view inside EmberTheme.
 */
package com.calretix.ember.presentation.screens.forgot_password.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500

/**
 * These texts are file-private constants here, while the email form's texts live in the shared
 * Strings object.
 */
private const val TITLE = "Reset link sent!"
private const val DESC = "You should receive an email with a password reset link within the next few minutes. Be sure to check your spam folder too!"
private const val PRIMARY_BTN = "Take me to login"

@Composable
fun PasswordResetSentView(
    modifier: Modifier = Modifier,
    backOnClick: (() -> Unit)? = null,
) {
    // The outer column fills the width, centers its children and spaces the icon, text block and
    // button 32 dp apart.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EMIcon.circleCheck.View(
            modifier = Modifier.size(size = 104.dp),
            tint = primary500
        )
        // The nested column keeps the title and description 8 dp apart, tighter than the outer 32
        // dp gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = TITLE,
                style = MaterialTheme.typography.h2,
                color = primary500,
                textAlign = TextAlign.Center
            )
            Text(
                text = DESC,
                style = MaterialTheme.typography.body1,
                color = grey500,
                textAlign = TextAlign.Center
            )
        }
        // Because of ?.invoke, a null backOnClick leaves the button clickable with no effect.
        EMButton(
            onClick = { backOnClick?.invoke() },
            text = {
                Text(
                    text = PRIMARY_BTN,
                    style = MaterialTheme.typography.button
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PasswordResetSentView_Preview() {
    EmberTheme {
        // Called with defaults, so the preview's button has no action.
        PasswordResetSentView()
    }
}

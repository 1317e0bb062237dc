package com.calretix.ember.presentation.screens.login.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.calretix.ember.R
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon

/**
 * LoginButton
 *
 * This composable function uses [EMButton] for styling and features.
 *
 * @param enabled - Determines if the button can be clicked
 * @param loading - Determines if the button shows its loading state
 * @param onClick - Called when the button is clicked
 */
@Composable
fun LoginButton(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit
) {
    // enabled and loading are passed separately and not combined here, so whether a loading button
    // can be clicked depends on what the caller passes.
    EMButton(
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = {
            Text(BUTTON)

            EMIcon(
                icon = R.drawable.ic_right,
                desc = ICON_ACC_LAB
            ).View()
        }
    )
}

private const val BUTTON = "Login"
private const val ICON_ACC_LAB = "Login icon"

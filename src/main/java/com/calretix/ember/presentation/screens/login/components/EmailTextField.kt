package com.calretix.ember.presentation.screens.login.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.calretix.ember.R
import com.calretix.ember.extensions.isNextKey
import com.calretix.ember.presentation.components.EMBasicTextField
import com.calretix.ember.presentation.components.EMImage
import com.calretix.ember.presentation.ui.theme.Grey700

/**
 * LoginScreen Email TextField Component
 *
 * @param email - Email state variable.
 * @param showError - Determines if an error exists or not.
 * @param errorMessage - Message to display on error.
 * @param onEmailChange - Receives the trimmed email
 */
@Composable
fun EmailTextField(
    email : String,
    showError : Boolean,
    errorMessage : String?,
    onEmailChange : (String) -> Unit
) {

    // Focus Manager
    val focusManager = LocalFocusManager.current

    // The keyboard options turn off capitalization and autocorrect, which would otherwise alter
    // typed addresses.
    EMBasicTextField(
        modifier = Modifier.onKeyEvent {
            // Returning true consumes the key event so no other handler acts on it; any other key
            // returns false and is left for other handlers, so ordinary typing still works.
            if (it.isNextKey()) {
                focusManager.moveFocus(FocusDirection.Next)
                true
            } else {
                false
            }
        },
        value = email,
        onValueChange = {
            onEmailChange(it.trim())
        },
        textStyle = MaterialTheme.typography.body1.copy(color = Grey700, fontWeight = FontWeight.SemiBold),
        leadingIcon = {
            EMImage(resId = R.drawable.ic_email, accLab = ICON_ACC_LAB)
        },
        placeholder = {
            Text(PLACEHOLDER)
        },
        showError = showError,
        errorMessage = errorMessage,
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            }
        )
    )
}

/**
 * Accessibility label for the leading email icon; PLACEHOLDER below is shown while the field is
 * empty.
 */
private const val ICON_ACC_LAB = "Email icon"
private const val PLACEHOLDER = "Email address"

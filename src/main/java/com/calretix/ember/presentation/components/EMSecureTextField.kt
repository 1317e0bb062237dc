/*
 * Renders a password-style text field by delegating to EMBasicTextField and filling its trailing
 * slot with an eye icon. A local showPassword flag, false at first, chooses both the visual
 * transformation and the icon shown. Tapping the icon flips the flag, which recomposes the field
 * with the other mask and icon. The caller still owns the text through value and onValueChange,
 * and only the display is masked.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.grey500

/**
 * Content descriptions for accessibility services; the Icon below gets the one that matches the
 * current visibility state.
 */
private const val TEXT_HIDDEN_ICON_ACC_LAB = "Secure text hidden icon"
private const val TEXT_SHOWING_ICON_ACC_LAB = "Secure text showing icon"

/**
 * Every parameter except the trailing icon and visual transformation is forwarded unchanged, so
 * callers cannot supply their own trailing icon.
 */
@Composable
fun EMSecureTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    showError: Boolean = false,
    errorMessage: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
) {
    // Visibility is kept here rather than hoisted, so it starts hidden and goes back to hidden
    // whenever the field leaves the composition.
    var showPassword by remember { mutableStateOf(false) }
    // None shows the raw text, while PasswordVisualTransformation masks each character on screen
    // without changing value.
    val passwordTransformation = if (showPassword) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }
    EMBasicTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        showError = showError,
        errorMessage = errorMessage,
        leadingIcon = leadingIcon,
        trailingIcon = {
            Column {
                // Remembered so the same interaction source, and its press state for the ripple,
                // persists across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // Unbounded, so the ripple spreads past the square tap box instead of being
                // clipped to it.
                val buttonIndication = ripple(bounded = false)
                // A 33.dp height with a 1:1 aspect ratio, matched to height first, gives a 33 by
                // 33 dp tap target, and the 16.dp icon sits at its end edge.
                Box(
                    modifier = Modifier
                        .height(33.dp)
                        .aspectRatio(1f, matchHeightConstraintsFirst = true)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = buttonIndication,
                            role = Role.Button,
                            onClick = { showPassword = showPassword.not() }
                        ),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Open eye with the showing label while the text is visible, closed eye with
                    // the hidden label otherwise.
                    val (drawable, description) = if (showPassword) {
                        R.drawable.ic_eye_open to TEXT_SHOWING_ICON_ACC_LAB
                    } else {
                        R.drawable.ic_eye_close to TEXT_HIDDEN_ICON_ACC_LAB
                    }
                    Icon(
                        painter = painterResource(id = drawable),
                        contentDescription = description,
                        modifier = Modifier.size(16.dp),
                        tint = grey500
                    )
                }
            }
        },
        visualTransformation = passwordTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine
    )
}

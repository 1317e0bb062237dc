/*
 * Shows a Material AlertDialog with an optional title and body text, and a right-aligned row of
 * two text buttons: dismiss, then confirm. Both callbacks are optional. A tap outside the dialog
 * or a back press runs the same dismiss callback as the dismiss button. A null callback makes that
 * action a no-op, so the dialog stays on screen until the caller stops composing it. A preview
 * renders it inside the app theme with sample strings.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500

/**
 * Button labels used when the caller passes none.
 */
private const val DEFAULT_CONFIRM = "Confirm"
private const val DEFAULT_DISMISS = "Dismiss"

@Composable
fun EMMaterialDialog(title: String? = null,
                      text: String? = null,
                      confirmButton: String = DEFAULT_CONFIRM,
                      confirmOnClick: (() -> Unit)? = null,
                      dismissButton: String = DEFAULT_DISMISS,
                      dismissOnClick: (() -> Unit)? = null,
) {
    // Visibility is owned by the caller, so dismissing only works if dismissOnClick removes this
    // composable.
    AlertDialog(
        onDismissRequest = {
            dismissOnClick?.invoke()
        },

        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(end = 24.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                // The weighted spacer takes the free width and pushes both buttons to the end. The
                // 16dp spacing also sits between it and the first button.
                Spacer(Modifier.weight(1f))
                // The dismiss button is tinted Grey500 so it reads as secondary.
                TextButton(
                    onClick = {
                        dismissOnClick?.invoke()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Grey500
                    )
                ) {
                    Text(dismissButton)
                }
                // The confirm button keeps the theme's default text button colours.
                TextButton(
                    onClick = {
                        confirmOnClick?.invoke()
                    },

                ) {
                    Text(confirmButton)
                }
            }

        },
        modifier = Modifier.padding(bottom = 24.dp),
        title = title?.let { { Text(text = it, style = MaterialTheme.typography.h2) } },
        text = text?.let { { Text(it) } },
        shape = RoundedCornerShape(28.dp),
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground
    )
}

@Preview
@Composable
fun EMMaterialDialog_Preview(){
    EmberTheme {
        // No callbacks are given here, so neither button does anything in the preview.
        EMMaterialDialog(
            title = "Title",
            text = "Text",
            confirmButton = "Confirm",
            dismissButton = "Dismiss"
        )
    }
}

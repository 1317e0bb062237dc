/*
 * Shows a translucent alert dialog with a 48 dp icon above a line of text, and can close itself
 * after a delay. IconAlertDialog draws the dialog while show is true.
 * AutoDismissingIconAlertDialog adds a timer that calls the same dismiss callback, and
 * CopiedPasswordAlertDialog supplies a fixed icon, description and message. The caller owns the
 * show flag, because dismissing only runs onDismissRequest and the caller must then set show to
 * false.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.white
import kotlinx.coroutines.delay

/**
 * The dialog has no action buttons, so the user closes it by a dismiss request such as tapping
 * outside, which is routed to onDismissRequest.
 */
@Composable
fun IconAlertDialog(
    show: Boolean,
    icon: Int,
    iconDesc: String? = "",
    text: String,
    onDismissRequest: () -> Unit
) {
    // Wrapping the dialog means it enters and leaves through the animation whenever show flips,
    // not just appearing or vanishing.
    AnimatedVisibility(visible = show) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            buttons = { NoDialogButtons() },
            title = {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon id must name a drawable resource, since painterResource loads it
                    // directly.
                    Icon(
                        painterResource(id = icon),
                        contentDescription = iconDesc,
                        tint = MaterialTheme.colors.primary,
                        modifier = Modifier.size(48.dp)
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
            },
            text = {
                Column {
                    TextBodyMedium(text = text, fontWeight = FontWeight.Medium)
                }
            },
            backgroundColor = white.copy(alpha = 0.8f)
        )
    }
}

@Composable
fun AutoDismissingIconAlertDialog(
    show: Boolean,
    icon: Int,
    iconDesc: String? = "",
    text: String,
    autoDismissDelayMillis: Long = DEFAULT_DELAY_MILLIS,
    onDismissRequest: () -> Unit
) {
    // Keyed on show, so each change cancels the running coroutine and starts a new one. If show
    // turns false before the delay ends, the pending dismissal is cancelled. Turning show true
    // again restarts the full countdown, 3000 ms by default.
    LaunchedEffect(show) {
        if (show) {
            delay(autoDismissDelayMillis)
            // This runs once per rise of show. If the caller never resets show, the key stays the
            // same and the timer does not fire again.
            onDismissRequest()
        }
    }

    IconAlertDialog(show, icon, iconDesc, text, onDismissRequest)
}

@Composable
fun CopiedPasswordAlertDialog(
    show: Boolean,
    autoDismissDelayMillis: Long = DEFAULT_DELAY_MILLIS,
    onDismissRequest: () -> Unit,
) {
    AutoDismissingIconAlertDialog(
        show,
        R.drawable.ic_radio_check,
        CHECK_ICON_ACC,
        COPIED_PASSWORD_ALERT,
        autoDismissDelayMillis,
        onDismissRequest
    )
}

@Preview
@Composable
fun IconAlertDialog_Preview() {
    EmberTheme(darkTheme = false) {
        // remember keeps both flags across recompositions of the preview.
        val showRegular = remember { mutableStateOf(false) }
        val showCopied = remember { mutableStateOf(false) }
        Column {
            Button(onClick = ToggleShowRegular(showRegular)) {
                with(ShowRegularButtonText) { invoke() }
            }
            Button(onClick = ToggleShowCopied(showCopied)) {
                with(ShowCopiedButtonText) { invoke() }
            }
        }
        IconAlertDialog(
            show = showRegular.value,
            icon = R.drawable.ic_radio_check,
            iconDesc = CHECK_ICON_ACC,
            text = COPIED_PASSWORD_ALERT,
            onDismissRequest = HideRegular(showRegular)
        )
        CopiedPasswordAlertDialog(
            show = showCopied.value,
            onDismissRequest = HideCopied(showCopied)
        )
    }
}

/**
 * Default auto-dismiss time is 3000 ms, that is three seconds.
 */
private const val DEFAULT_DELAY_MILLIS = 3000L

private const val CHECK_ICON_ACC = "Check icon"
private const val COPIED_PASSWORD_ALERT = "Password copied!"

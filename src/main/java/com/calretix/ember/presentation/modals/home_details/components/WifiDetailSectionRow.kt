/*
 * Shows a home's Wi-Fi name and password side by side, with a button that copies the password to
 * the clipboard. WifiDetailSectionRow lays out two columns in a padded row: the left one takes
 * half the width and the right one fills the rest. Tapping the copy icon calls copyToClipboard
 * with the password and sets a remembered flag. That flag is handed to CopiedPasswordAlertDialog,
 * whose dismiss callback clears it again. WifiComponent_Preview renders the row with sample values
 * inside EmberTheme.
 */
package com.calretix.ember.presentation.modals.home_details.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.common.copyToClipboard
import com.calretix.ember.data.models.home.Wifi
import com.calretix.ember.presentation.components.CopiedPasswordAlertDialog
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.gray7

@Composable
fun WifiDetailSectionRow(
    modifier: Modifier = Modifier,
    wifi: Wifi,
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val context: Context = LocalContext.current
        // Remembered across recompositions so the copied-alert flag survives redraws; only the
        // copy button sets it and only the dialog's dismiss request clears it.
        var showCopiedAlert by remember { mutableStateOf(false) }

        // Takes half of the row's width; the password column's fillMaxWidth then takes whatever
        // space remains, so the two columns split the row evenly.
        Column(
            modifier = Modifier.fillMaxWidth(0.5F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = NAME_TITLE,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = wifi.ssid,
                color = gray7,
                style = MaterialTheme.typography.body1
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = PASSWORD_TITLE,
                style = MaterialTheme.typography.body2
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 gives the password text the space left after the fixed 24 dp copy
                // button, so a long password wraps instead of pushing the button out of the row.
                Text(
                    text = wifi.pass,
                    modifier = Modifier.weight(1F),
                    color = gray7,
                    style = MaterialTheme.typography.body1
                )
                // The clipboard copy runs before the flag is set, so the dialog is only requested
                // after the password has been passed to copyToClipboard.
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = {
                        copyToClipboard(context, wifi.pass)
                        showCopiedAlert = true
                    }
                ) {
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = COPY_BTN_ACC,
                    )
                }
            }
        }

        // Receives the current flag and a dismiss callback that resets it to false, so each later
        // copy tap can raise the dialog again.
        CopiedPasswordAlertDialog(
            showCopiedAlert,
            onDismissRequest = { showCopiedAlert = false },
        )
    }
}

private const val NAME_TITLE = "Wi-Fi Name"

private const val PASSWORD_TITLE = "Wi-Fi Password"

private const val COPY_BTN_ACC = "Copy icon"

/**
 * Renders the row with sample name and password values inside EmberTheme, using the default
 * Modifier.
 */
@Composable
fun WifiComponent_Preview() {
    EmberTheme {
        WifiDetailSectionRow(
            wifi = Wifi(
                ssid = "SOME ID",
                pass = "SOME PASSWORD",
            ),
        )
    }
}

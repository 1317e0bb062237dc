/*
 * Shows a Wi-Fi network's name and password in a modal whose visibility is driven by an
 * EMModalState, with a button that copies the password. WifiAccessModal holds the click handlers
 * and a local flag for a confirmation dialog, and passes the handlers to WifiAccessModalBody. The
 * body lays out a header row and two DetailSection rows. Tapping copy puts the password on the
 * clipboard and sets the flag, which keeps CopiedPasswordAlertDialog shown until its dismiss
 * request clears it. Tapping close launches state.hide() in the composition's coroutine scope.
 */
package com.calretix.ember.presentation.modals.wifi_access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.common.copyToClipboard
import com.calretix.ember.presentation.components.CopiedPasswordAlertDialog
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.launch

/**
 * Visible labels, plus the content descriptions that screen readers announce for the two icon
 * buttons.
 */
private const val WIFI_PASSWORD_TITLE = "Wi-Fi password"
private const val WIFI_NAME_TITLE = "Wi-Fi name"
private const val TITLE = "Wi-Fi access"
private const val COPY_BTN_ACC = "Copy icon"
private const val CLOSE_BTN_ACC = "Close icon"

/**
 * Draws a row with a title above a value and an optional trailing icon button. The button is drawn
 * only when icon is non-null. A null iconOnClick leaves a button that does nothing when tapped,
 * and a null iconDesc becomes an empty content description.
 */
@Composable
private fun DetailSection(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    iconDesc: String? = null,
    iconOnClick: (() -> Unit)? = null,
    title: String,
    desc: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the row width the icon does not use, so a long
        // value stays left of the icon instead of pushing it out of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = grey500,
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                text = desc,
                color = grey700,
                style = MaterialTheme.typography.body1
            )
        }
        if (icon != null) {
            // The button and its icon are both 16dp, so the tappable area is no larger than the
            // drawn icon.
            IconButton(
                modifier = Modifier.size(16.dp),
                onClick = { iconOnClick?.invoke() }
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = iconDesc.orEmpty(),
                    modifier = Modifier.size(16.dp),
                    tint = primary500
                )
            }
        }
    }
}

@Composable
private fun WifiAccessModalBody(
    modifier: Modifier = Modifier,
    ssid: String,
    password: String,
    copyOnClick: () -> Unit,
    closeOnClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = TITLE,
                color = grey700,
                style = MaterialTheme.typography.h4
            )
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = closeOnClick
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = CLOSE_BTN_ACC,
                    modifier = Modifier.size(24.dp),
                    tint = grey700
                )
            }
        }
        // Transparent divider, only adds spacing below the header
        Divider(color = white.copy(alpha = 0f))
        // The name row gets no icon, so no button is drawn beside the SSID.
        DetailSection(
            title = WIFI_NAME_TITLE,
            desc = ssid
        )
        Divider(color = grey100)
        // Only the password row carries the copy button, and it is wired to the copyOnClick
        // handler passed in from WifiAccessModal.
        DetailSection(
            icon = R.drawable.ic_copy,
            iconDesc = COPY_BTN_ACC,
            iconOnClick = copyOnClick,
            title = WIFI_PASSWORD_TITLE,
            desc = password
        )
    }
}

/**
 * With the default empty strings, both value lines are blank but the layout is unchanged.
 */
@Composable
fun WifiAccessModal(
    state: EMModalState = rememberEMModalState(),
    ssid: String = "",
    password: String = ""
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The flag is remembered across recompositions and lives outside the modal's content, so the
    // dialog is composed beside the modal rather than inside it.
    var showCopiedAlert by remember { mutableStateOf(false) }

    EMModal(state, true) {
        WifiAccessModalBody(
            ssid = ssid,
            password = password,
            copyOnClick = {
                copyToClipboard(context, password)
                showCopiedAlert = true
            },
            closeOnClick = {
                scope.launch { state.hide() }
            }
        )
    }

    // Always composed; the show value alone decides whether the dialog is visible, and dismissing
    // it resets the flag so the next copy shows it again.
    CopiedPasswordAlertDialog(
        show = showCopiedAlert,
        onDismissRequest = { showCopiedAlert = false }
    )
}

@Preview
@Composable
fun WifiAccessModal_Preview() {
    EmberTheme(content = preview)
}

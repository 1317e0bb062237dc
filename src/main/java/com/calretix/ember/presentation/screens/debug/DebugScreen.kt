/*
 * Shows a debug screen that lists the current AppSettings and lets the user turn debug mode on or
 * off. DebugScreen lays out the top bar, two cards and an Impersonate button, and hands a
 * remembered coroutine scope to the actions card. That card builds a copy of the settings with
 * debugMode inverted and passes it to updateSettings from a launched coroutine. The screen keeps
 * no state of its own, so the shown values and the button label change only when the caller
 * recomposes it with new settings.
 */
package com.calretix.ember.presentation.screens.debug

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.purple
import com.calretix.ember.presentation.ui.theme.white

/**
 * Every callback defaults to null, so a caller can pass only settings, and each null callback
 * makes its control do nothing.
 */
@Composable
fun DebugScreen(
    modifier: Modifier = Modifier,
    settings: AppSettings,
    updateSettings: ((AppSettings) -> Unit)? = null,
    backOnClick: (() -> Unit)? = null,
    impersonateOnClick: (() -> Unit)? = null,
) {
    // navigationBarsPadding and imePadding keep the content clear of the system navigation bar and
    // the on-screen keyboard.
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize(),
        topBar = {
            EMTopBar(
                title = "Debug "
            ) {
                // A null backOnClick leaves the back icon shown but without effect.
                BackNavigationIcon(
                    onClick = { backOnClick?.invoke() }
                )
            }
        },
        backgroundColor = grey100,
        content = { innerPadding ->

            /** Coroutine scope used for calling suspend functions */
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The two cards and the button sit in the Column centred horizontally, 16.dp
                // apart, inside the Scaffold's inner padding plus 24.dp.
                Card {
                    DebugSettingsCard(settings = settings)
                }
                Card {
                    DebugActionsCard(
                        settings = settings,
                        coroutineScope = coroutineScope,
                        updateSettings = updateSettings
                    )
                }
                EMButton(
                    onClick = { impersonateOnClick?.invoke() },
                    text = "Impersonate",
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = white,
                        contentColor = purple
                    ),
                    border = BorderStroke(1.dp, purple)
                )
            }
        }
    )
}

/**
 * Shows the settings in effect; nothing here edits them.
 */
@Composable
private fun DebugSettingsCard(settings: AppSettings) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = "Settings", style = MaterialTheme.typography.h4)
        // Each value is interpolated into its label, so a change to settings appears after the
        // next recomposition.
        Text(text = "Base URL: ${settings.baseURL}", color = grey500)
        Text(text = "Base URL v2: ${settings.baseURLv2}", color = grey500)
        Text(text = "Auth config: ${settings.authConfig.name}", color = grey500)
        Text(text = "Debug mode: ${settings.debugMode}", color = grey500)
    }
}

/**
 * Turns debug mode off or on; a null updateSettings leaves the button without effect.
 */
@Composable
private fun DebugActionsCard(
    settings: AppSettings,
    coroutineScope: CoroutineScope,
    updateSettings: ((AppSettings) -> Unit)?,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = "Actions", style = MaterialTheme.typography.h4)
        EMButton(
            onClick = {
                coroutineScope.launch {
                    // The copy is based on the settings captured when the card last composed. With
                    // debugMode true, the label reads "Disable debug mode" and the copy carries
                    // false. Two taps before a recomposition therefore both send the same value.
                    updateSettings?.invoke(settings.copy(debugMode = !settings.debugMode))
                }
            },
            text = if (settings.debugMode) "Disable debug mode" else "Enable debug mode",
        )
    }
}

@Preview
@Composable
fun DebugScreen_Preview() {
    EmberTheme {
        // The preview uses default AppSettings and no callbacks, so every button in it is inert.
        DebugScreen(settings = AppSettings())
    }
}

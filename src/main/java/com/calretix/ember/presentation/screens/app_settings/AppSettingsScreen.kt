/*
 * Shows an editable form for the app's settings (two base URLs, an auth config and a debug flag)
 * and saves or resets them. AppSettingsScreen holds one remembered MutableState per field and
 * passes those same state objects down to settingsFields, so every edit writes straight into state
 * the screen owns. Save and Reset both end in updateSettingsWrap, which clears focus and launches
 * saveAppSettings in the screen's coroutine scope. saveAppSettings builds an AppSettings from the
 * current state values and hands it to the caller's updateSettings callback. Only when that call
 * returns normally does it raise the flag that shows the restart notice.
 */
package com.calretix.ember.presentation.screens.app_settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.common.Constants
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.data.models.AuthConfig
import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMDropdownMenu
import com.calretix.ember.presentation.components.EMDropdownMenuItem
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.success200
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@Composable
fun AppSettingsScreen(
    settings: AppSettings,
    notificationPresenter: EMNotificationPresenter? = null,
    updateSettings: (suspend (AppSettings) -> Unit)? = null,
    backOnClick: (() -> Unit)? = null,
) {
    // General
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // General -> Base URLs
    val baseURL = remember { mutableStateOf(settings.baseURL) }
    // Like the other field states, this takes its value from settings only on first composition,
    // because remember has no key. A later settings argument will not overwrite what the user has
    // typed.
    val baseURLv2 = remember { mutableStateOf(settings.baseURLv2) }
    // General -> Auth Config
    val authConfig = remember { mutableStateOf(settings.authConfig) }
    // This is UI-only state and is never saved. Tapping the auth config text opens the menu, and
    // either a dismiss or picking an item closes it.
    val configDropdownVisible = remember { mutableStateOf(false) }
    // Developer
    val debugMode = remember { mutableStateOf(settings.debugMode) }
    // State
    val settingsUpdated = remember { mutableStateOf(false) }
    // General -> Functions
    val updateSettingsWrap =
        {
            focusManager.clearFocus()
            scope.launch {
                // The coroutine reads the field states when it runs, not when the button was
                // tapped. The scope comes from rememberCoroutineScope, so the save is cancelled if
                // the screen leaves composition.
                saveAppSettings(
                    updateSettings,
                    context,
                    notificationPresenter,
                    baseURL,
                    baseURLv2,
                    debugMode,
                    authConfig,
                    settingsUpdated,
                )
            }
            Unit // explicitly return Unit
        }
    // Writes the production values into the four states before saving, so the saved AppSettings
    // holds them. If that save fails, the fields still show production values even though nothing
    // was stored.
    val resetSettings =
        remember(baseURL, baseURLv2, debugMode, authConfig, updateSettingsWrap) {
            {
                baseURL.value = Constants.PROD_BASE_URL
                baseURLv2.value = Constants.PROD_BASE_URL_V2
                debugMode.value = false
                authConfig.value = AuthConfig.PRODUCTION
                updateSettingsWrap()
                Unit // explicitly return Unit
            }
        }

    Scaffold(
        topBar = {
            EMTopBar(
                title = "App Settings",
                navigationIcon = {
                    BackNavigationIcon(onClick = { backNavigation(backOnClick) })
                },
            )
        },
        backgroundColor = grey100,
    ) { padding ->
        Column(
            modifier =
                Modifier
                    .padding(padding)
                    .padding(24.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Card(modifier = Modifier.fillMaxWidth()) {
                settingsFields(
                    baseURL,
                    updateSettingsWrap,
                    baseURLv2,
                    authConfig,
                    focusManager,
                    configDropdownVisible,
                    debugMode,
                )
            }
            Card {
                settingsCardContent1()
            }
            Card(modifier = Modifier.fillMaxWidth()) {
                resetSettingsCard(resetSettings)
            }
            // The notice appears only after a save returns without error. Each new save hides it
            // first, so a failed retry leaves it hidden.
            if (settingsUpdated.value) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(text = "Settings Updated", color = success200, style = MaterialTheme.typography.body2)
                    Text(
                        text = "Please kill and restart the app for the changes to take effect.",
                        color = grey500,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}

/**
 * The preview passes no callbacks. Pressing Save there throws inside saveAppSettings, and with no
 * presenter the error is shown nowhere.
 */
@Preview
@Composable
fun AppSettingsScreen_Preview() {
    EmberTheme {
        appSettingsPreviewContent()
    }
}

/**
 * When no back callback is given, the back icon does nothing.
 */
private fun backNavigation(backOnClick: (() -> Unit)?) {
    backOnClick?.invoke()
}

/**
 * Saves what the fields hold when it runs. A failure shows on the presenter and leaves the
 * "Settings Updated" notice hidden.
 */
private suspend fun saveAppSettings(
    updateSettings: (suspend (AppSettings) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") context: Context,
    notificationPresenter: EMNotificationPresenter?,
    baseURL: MutableState<String>,
    baseURLv2: MutableState<String>,
    debugMode: MutableState<Boolean>,
    authConfig: MutableState<AuthConfig>,
    settingsUpdated: MutableState<Boolean>,
) {
    // Clearing the flag first hides the notice from an earlier save while this one runs. The flag
    // is set again only after updateSettings returns.
    settingsUpdated.value = false
    // A null updateSettings throws here and is caught by the Throwable branch, so it surfaces as
    // an "Unable to save settings" error. The URLs are trimmed only in the saved object and not in
    // the text fields. For example, "  a  " is saved as "a" while the field still shows the
    // spaces.
    try {
        (updateSettings ?: throw Error("Invalid update func")).invoke(
            AppSettings(
                baseURL = baseURL.value.trim(),
                baseURLv2 = baseURLv2.value.trim(),
                authConfig = authConfig.value,
                debugMode = debugMode.value,
            ),
        )
        settingsUpdated.value = true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // A ClientError is passed through unchanged, and anything else is wrapped with a generic
        // body, keeping the original as its cause. With a null presenter the failure is dropped
        // silently, and the only sign is that the notice stays hidden.
        notificationPresenter?.show(
            error = (e as? ClientError) ?: ClientError(
                body = "Unable to save settings",
                cause = e,
            ),
        )
    }
}

/**
 * Lays out the editable fields and the Save button. Each control writes only into the state it was
 * given, and nothing is stored until Save runs updateSettingsWrap.
 */
@Composable
private fun settingsFields(
    baseURL: MutableState<String>,
    updateSettingsWrap: () -> Unit,
    baseURLv2: MutableState<String>,
    authConfig: MutableState<AuthConfig>,
    focusManager: FocusManager,
    configDropdownVisible: MutableState<Boolean>,
    debugMode: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = "General", style = MaterialTheme.typography.h4)
        // The IME Next action moves focus down to the v2 field.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = baseURL.value,
            onValueChange = { baseURL.value = it },
            label = { Text("Base URL") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        )
        // Done only clears focus. It does not save, so the Save button is the only way to store
        // edits from the keyboard.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = baseURLv2.value,
            onValueChange = { baseURLv2.value = it },
            label = { Text("Base URL v2") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
        // The Box anchors the dropdown to the tappable text, so the menu opens below the current
        // auth config label.
        Box {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { configDropdownVisible.value = true }
                    .padding(vertical = 8.dp),
                text = "Auth config: ${authConfig.value.name}",
                style = MaterialTheme.typography.body1,
            )
            EMDropdownMenu(
                expanded = configDropdownVisible.value,
                onDismissRequest = { configDropdownVisible.value = false },
            ) {
                // Adds one item per AuthConfig constant, in declaration order. Picking one updates
                // the state and closes the menu, and saving still waits for Save.
                AuthConfig.entries.forEach { config ->
                    EMDropdownMenuItem(
                        onClick = {
                            authConfig.value = config
                            configDropdownVisible.value = false
                        },
                    ) {
                        Text(text = config.name)
                    }
                }
            }
        }
        Text(text = "Developer", style = MaterialTheme.typography.h4)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = "Debug mode", style = MaterialTheme.typography.body1)
            // The switch flips the state at once, but the flag is saved only when Save is pressed.
            Switch(checked = debugMode.value, onCheckedChange = { debugMode.value = it })
        }
        EMButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = updateSettingsWrap,
            text = "Save",
        )
    }
}

/**
 * The known environments, for reference while editing the URLs above.
 */
@Composable
private fun settingsCardContent1() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = "Environments", style = MaterialTheme.typography.h4)
        Text(text = "Production: ${Constants.PROD_BASE_URL} , ${Constants.PROD_BASE_URL_V2}", color = grey500)
        Text(text = "Development: ${Constants.DEV_BASE_URL} , ${Constants.DEV_BASE_URL_V2}", color = grey500)
        Text(text = "Local: ${Constants.LOCAL_BASE_URL} , ${Constants.LOCAL_BASE_URL_V2}", color = grey500)
    }
}

/**
 * Shows a single button that runs the reset lambda built in AppSettingsScreen, which both
 * overwrites the fields and saves.
 */
@Composable
private fun resetSettingsCard(resetSettings: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = "Reset", style = MaterialTheme.typography.h4)
        EMButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = resetSettings,
            text = "Reset to production",
        )
    }
}

@Composable
private fun appSettingsPreviewContent() {
    // A default AppSettings seeds the fields, so the preview shows whatever values that
    // constructor supplies.
    AppSettingsScreen(settings = AppSettings())
}

package com.calretix.ember.presentation.screens.app_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.common.Constants
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.data.models.AuthConfig
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.success200
import kotlinx.coroutines.launch

/**
 * Edits stay in local state until a save; every callback is optional, so the screen can compose
 * with only settings supplied.
 */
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
    val baseURLv2 = remember { mutableStateOf(settings.baseURLv2) }
    // General -> Auth Config
    val authConfig = remember { mutableStateOf(settings.authConfig) }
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
                // The state holders themselves are passed rather than their values, so the save
                // reads whatever the fields hold when the coroutine runs.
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
    // Reset overwrites all four fields with the production values before saving through the same
    // path, so the saved settings match what the fields show.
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

    // The back action goes through backNavigation rather than calling backOnClick directly, which
    // may be null.
    Scaffold(
        topBar = {
            EMTopBar(
                title = "App Settings",
                backOnClick = { backNavigation(backOnClick) },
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
            // settingsUpdated lives in this composition only, so the notice disappears once the
            // screen leaves composition.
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

@Preview
@Composable
fun AppSettingsScreen_Preview() {
    EmberTheme {
        appSettingsPreviewContent()
    }
}

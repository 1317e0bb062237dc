package com.calretix.ember.presentation.modals.wifi_access

import androidx.compose.runtime.Composable

/**
 * Preview with the default modal state and fixed sample network values.
 */
internal val preview: @Composable () -> Unit = {
    WifiAccessModal(
        ssid = "Wifi Name Goes Here",
        password = "WiFiP@ssw0rd123",
    )
}

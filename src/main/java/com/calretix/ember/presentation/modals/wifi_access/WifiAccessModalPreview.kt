package com.calretix.ember.presentation.modals.wifi_access

import androidx.compose.runtime.Composable

/**
 * Preview with a null modalState and fixed sample network values.
 */
private val preview: @Composable () -> Unit = {
    WifiAccessModal(
        modalState = null,
        wifiSSID = "Wifi Name Goes Here",
        wifiPW = "WiFiP@ssw0rd123",
    )
}

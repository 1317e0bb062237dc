package com.calretix.ember.data.sources.ember_api.responses.home

/**
 * A data model representing the details of wifi.
 * @property ssid Wifi service name.
 * @property pass Wifi password.
 */
data class WifiDTO(
    val ssid: String? = null,
    val pass: String? = null,
)

/*
 * Holds a Wi-Fi network's ssid and pass as required, non-null strings.
 */
package com.calretix.ember.data.models.home

data class Wifi(
    val ssid: String,
    val pass: String
)

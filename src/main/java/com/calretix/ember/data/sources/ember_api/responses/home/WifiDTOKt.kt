@file:JvmName("WifiDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.Wifi

/**
 * A mapper to the Wifi entity data class
 *
 * @return Wifi entity data class
 * */
fun WifiDTO.toWifi(): Wifi = Wifi(ssid = ssid ?: "", pass = pass ?: "")

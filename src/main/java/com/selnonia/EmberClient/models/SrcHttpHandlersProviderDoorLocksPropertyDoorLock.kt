/*
 * Moshi model for one door lock entry: four strings and an isAvailable flag, each mapped to a JSON
 * key of the same name and none nullable.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SrcHttpHandlersProviderDoorLocksPropertyDoorLock(

    @Json(name = "name")
    val name: String,

    @Json(name = "deviceId")
    val deviceId: String,

    @Json(name = "providerName")
    val providerName: String,

    @Json(name = "lockTypeId")
    val lockTypeId: String,

    @Json(name = "isAvailable")
    val isAvailable: Boolean

)

/*
 * Moshi model that reads the JSON providerDoorLocks array into a non-null list of door lock
 * entries.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SrcHttpHandlersProviderDoorLocksLocksListResponse(

    @Json(name = "providerDoorLocks")
    val providerDoorLocks: List<SrcHttpHandlersProviderDoorLocksPropertyDoorLock>

)

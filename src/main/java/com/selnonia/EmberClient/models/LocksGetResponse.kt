/*
 * Wraps door-lock data read from the required propertiesDoorLocks key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class LocksGetResponse(
    @Json(name = "propertiesDoorLocks")
    val propertiesDoorLocks: SrcApiModelsPropertyDoorLockPropertyDoorLock
)

/*
 * Moshi model that wraps one SrcApiModelsPropertyDoorLockPropertyDoorLock under the key
 * "propertiesDoorLocks".
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertyDoorLocksGetResponse (

    @Json(name = "propertiesDoorLocks")
    val propertiesDoorLocks: SrcApiModelsPropertyDoorLockPropertyDoorLock

)

/*
 * Wraps a non-null, possibly empty list of property door locks under propertiesDoorLocks.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SrcHttpHandlersPropertyDoorLocksLocksListResponse(
    @Json(name = "propertiesDoorLocks")
    val propertiesDoorLocks: List<SrcApiModelsPropertyDoorLockPropertyDoorLock>
)

/*
 * Update body for a property's door lock, carrying a UUID, the lock provider's device id and name,
 * a lock type id and a description, each defaulting to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

data class UpdatePropertyDoorLock(
    @Json(name = "doorLockId")
    val doorLockId: UUID? = null,
    @Json(name = "lockProviderDeviceId")
    val lockProviderDeviceId: String? = null,
    @Json(name = "lockProviderName")
    val lockProviderName: String? = null,
    @Json(name = "lockTypeId")
    val lockTypeId: String? = null,
    @Json(name = "lockDescription")
    val lockDescription: String? = null,
)

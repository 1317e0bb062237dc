/*
 * Holds a door lock's identifiers and description as a Moshi-serialized payload.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Every field defaults to null, so callers may supply any subset of them.
 */
data class CreatePropertyDoorLock(
    @Json(name="doorLockId") val doorLockId: UUID? = null,
    @Json(name="lockProviderDeviceId") val lockProviderDeviceId: String? = null,
    @Json(name="lockProviderName") val lockProviderName: String? = null,
    @Json(name="lockTypeId") val lockTypeId: String? = null,
    @Json(name="lockDescription") val lockDescription: String? = null,
)

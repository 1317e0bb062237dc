/*
 * Moshi-mapped door lock record for a property, with every field nullable and defaulting to null
 * so partial JSON still maps.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Only doorLockId is typed as UUID; the other identifiers, including propertyId and lockTypeId,
 * are kept as plain strings.
 */
data class SrcApiModelsPropertyDoorLockPropertyDoorLock(
    @Json(name = "doorLockId") val doorLockId: UUID? = null,
    @Json(name = "lockProviderDeviceId") val lockProviderDeviceId: String? = null,
    @Json(name = "lockProviderName") val lockProviderName: String? = null,
    @Json(name = "lockTypeId") val lockTypeId: String? = null,
    @Json(name = "lockDescription") val lockDescription: String? = null,
    @Json(name = "propertyId") val propertyId: String? = null,
    @Json(name = "lockModel") val lockModel: String? = null,
    @Json(name = "lockBrand") val lockBrand: String? = null,
    @Json(name = "lockInstructions") val lockInstructions: String? = null
)

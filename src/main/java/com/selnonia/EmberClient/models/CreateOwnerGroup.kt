/*
 * Holds the Moshi-mapped fields for an owner group, where only the group name is required.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * isEmberOwned defaults to false, while the other optional fields default to null.
 */
data class CreateOwnerGroup(
    @Json(name = "ownerGroupName") val ownerGroupName: String,
    @Json(name = "associatedEntity") val associatedEntity: String? = null,
    @Json(name = "isEmberOwned") val isEmberOwned: Boolean? = false,
    @Json(name = "doorCode") val doorCode: String? = null,
    @Json(name = "isSelfCleanEnabled") val isSelfCleanEnabled: Boolean? = null,
)

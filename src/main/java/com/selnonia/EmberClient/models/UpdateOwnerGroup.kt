/*
 * Update body for an owner group in which every field is nullable and defaults to null, so a
 * caller sets only the values it supplies.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class UpdateOwnerGroup(
    @Json(name = "ownerGroupName")
    val ownerGroupName: String? = null,
    @Json(name = "associatedEntity")
    val associatedEntity: String? = null,
    @Json(name = "isEmberOwned")
    val isEmberOwned: Boolean? = null,
    @Json(name = "doorCode")
    val doorCode: String? = null,
    @Json(name = "isSelfCleanEnabled")
    val isSelfCleanEnabled: Boolean? = null,
)

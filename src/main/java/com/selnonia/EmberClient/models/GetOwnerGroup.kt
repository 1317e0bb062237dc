/*
 * Maps an owner group JSON object through Moshi, with four required fields and four optional ones
 * that default to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Keeps both a UUID id and a separate string id; users lists member UUIDs, not user objects.
 */
data class GetOwnerGroup(
    @Json(name = "ownerGroupId")
    val ownerGroupId: UUID,
    @Json(name = "mongoOwnerGroupId")
    val mongoOwnerGroupId: String,
    @Json(name = "ownerGroupName")
    val ownerGroupName: String,
    @Json(name = "isEmberOwned")
    val isEmberOwned: Boolean,
    @Json(name = "associatedEntity")
    val associatedEntity: String? = null,
    /**
     * Door Code for cleaners
     */
    @Json(name = "doorCode")
    val doorCode: String? = null,
    @Json(name = "isSelfCleanEnabled")
    val isSelfCleanEnabled: Boolean? = null,
    @Json(name = "users")
    val users: List<UUID>? = null,
)

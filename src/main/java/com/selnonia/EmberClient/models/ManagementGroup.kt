/*
 * Holds one management group as Moshi decodes it from JSON keys of the same names.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Only groupName is required; every id and list defaults to null, so a group can be built from a
 * name alone.
 */
data class ManagementGroup (
    @Json(name = "groupName")
    val groupName: String,
    @Json(name = "managementGroupId")
    val managementGroupId: UUID? = null,
    @Json(name = "conciergeId")
    val conciergeId: UUID? = null,
    @Json(name = "parentManagementGroupId")
    val parentManagementGroupId: UUID? = null,
    @Json(name = "propertyIds")
    val propertyIds: List<String>? = null,
    @Json(name = "userIds")
    val userIds: List<UUID>? = null
)

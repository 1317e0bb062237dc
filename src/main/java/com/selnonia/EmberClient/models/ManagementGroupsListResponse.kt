/*
 * Wraps the management groups found under the JSON key managementGroups.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class ManagementGroupsListResponse (
    @Json(name = "managementGroups")
    val managementGroups: List<ManagementGroup>
)

/*
 * Moshi request body that sends a single UpdateOwnerGroup under key ownerGroups.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class OwnerGroupsUpdateRequest(
    @Json(name = "ownerGroups")
    val ownerGroups: UpdateOwnerGroup,
)

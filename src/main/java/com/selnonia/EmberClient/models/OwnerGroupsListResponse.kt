/*
 * Moshi wrapper carrying a list of owner groups under key ownerGroups.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class OwnerGroupsListResponse(
    @Json(name = "ownerGroups")
    val ownerGroups: List<GetOwnerGroup>,
)

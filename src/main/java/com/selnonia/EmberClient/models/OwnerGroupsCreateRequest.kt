/*
 * Request body that wraps one CreateOwnerGroup under the JSON key ownerGroups.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class OwnerGroupsCreateRequest(
    @Json(name = "ownerGroups") val ownerGroups: CreateOwnerGroup
)

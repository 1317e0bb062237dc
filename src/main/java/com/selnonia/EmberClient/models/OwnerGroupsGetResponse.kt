/*
 * Response body holding one GetOwnerGroup under the JSON key ownerGroups.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class OwnerGroupsGetResponse(
    @Json(name = "ownerGroups") val ownerGroups: GetOwnerGroup
)

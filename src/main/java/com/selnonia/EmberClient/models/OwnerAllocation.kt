package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/** Nights allocated to an owner group */
data class OwnerAllocation(
    @Json(name = "ownerGroupId") public val ownerGroupId: UUID,
    @Json(name = "mongoOwnerGroupId") public val mongoOwnerGroupId: String,
    @Json(name = "nights") public val nights: List<String>
) {
}

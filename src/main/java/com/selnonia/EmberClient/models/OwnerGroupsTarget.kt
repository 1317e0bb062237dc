/*
 * Moshi model that targets owner groups by UUID, with targetType defaulting to OWNER_GROUPS, the
 * enum's only constant.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

data class OwnerGroupsTarget(
    @Json(name = "ownerGroupIds")
    val ownerGroupIds: List<UUID>,
    @Json(name = "targetType")
    val targetType: TargetType? = TargetType.OWNER_GROUPS,
) {

    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: kotlin.String) {
        @Json(name = "OWNER_GROUPS")
        OWNER_GROUPS("OWNER_GROUPS");
    }
}

/*
 * Describes one notification target for Moshi: UUID lists of properties, owner groups and users,
 * plus Slack recipients, email addresses and a target type.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class Target1 (
    @Json(name = "propertyIds")
    val propertyIds: kotlin.collections.List<java.util.UUID>,
    @Json(name = "ownerGroupIds")
    val ownerGroupIds: kotlin.collections.List<java.util.UUID>,
    @Json(name = "userIds")
    val userIds: kotlin.collections.List<java.util.UUID>,
    @Json(name = "recipients")
    val recipients: kotlin.collections.List<com.selnonia.EmberClient.models.InternalSlackRecipient>,
    @Json(name = "emailAddresses")
    val emailAddresses: kotlin.collections.List<kotlin.String>,
    @Json(name = "targetType")
    val targetType: Target1.TargetType? = Target1.TargetType.IMPACTED_USERS
) {
    /**
     * Distinct from the top-level TargetType; IMPACTED_USERS is its only constant and the
     * constructor default for targetType.
     */
    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: String) {
        @Json(name = "IMPACTED_USERS") IMPACTED_USERS("IMPACTED_USERS");
    }
}

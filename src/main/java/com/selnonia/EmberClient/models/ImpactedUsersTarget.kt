/*
 * Holds a Moshi-mapped target whose only field is the targetType discriminator, which defaults to
 * IMPACTED_USERS when the constructor is called without it.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ImpactedUsersTarget (

    @Json(name = "targetType")
    val targetType: TargetType? = TargetType.IMPACTED_USERS

) {

    /**
     * Values: IMPACTED_USERS
     */
    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: kotlin.String) {
        @Json(name = "IMPACTED_USERS") IMPACTED_USERS("IMPACTED_USERS");
    }

}

/*
 * Moshi model grouping recipient lists (property, owner group and user UUIDs, Slack recipients and
 * email address strings) under a target type tag.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class Target(

    @Json(name = "propertyIds")
    val propertyIds: List<java.util.UUID>,

    @Json(name = "ownerGroupIds")
    val ownerGroupIds: List<java.util.UUID>,

    @Json(name = "userIds")
    val userIds: List<java.util.UUID>,

    @Json(name = "recipients")
    val recipients: List<InternalSlackRecipient>,

    @Json(name = "emailAddresses")
    val emailAddresses: List<kotlin.String>,

    @Json(name = "targetType")
    val targetType: TargetType? = TargetType.IMPACTED_USERS

) {

    /**
    * 
    *
    * Values: IMPACTED_USERS
    */

    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: kotlin.String) {
        /**
         * IMPACTED_USERS is the only constant, so targetType holds it or null, and Kotlin callers
         * that leave it out get IMPACTED_USERS.
         */
        @Json(name = "IMPACTED_USERS") IMPACTED_USERS("IMPACTED_USERS");
    }

}

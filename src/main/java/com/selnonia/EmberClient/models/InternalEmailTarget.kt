/*
 * Describes an email target as a required list of addresses plus a targetType discriminator that
 * defaults to INTERNAL_EMAIL, both mapped by Moshi to matching JSON keys.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class InternalEmailTarget (

    @Json(name = "emailAddresses")
    val emailAddresses: List<kotlin.String>,

    @Json(name = "targetType")
    val targetType: TargetType? = TargetType.INTERNAL_EMAIL

) {

    /**
     * Values: INTERNAL_EMAIL
     */
    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: kotlin.String) {
        @Json(name = "INTERNAL_EMAIL") INTERNAL_EMAIL("INTERNAL_EMAIL");
    }

}

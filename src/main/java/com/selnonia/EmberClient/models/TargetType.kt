package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TargetType(val value: kotlin.String) {
    @Json(name = "GLOBAL") GLOBAL("GLOBAL"),
    @Json(name = "PROPERTIES") PROPERTIES("PROPERTIES"),
    @Json(name = "OWNER_GROUPS") OWNER_GROUPS("OWNER_GROUPS"),
    @Json(name = "USERS") USERS("USERS"),
    @Json(name = "IMPACTED_USERS") IMPACTED_USERS("IMPACTED_USERS"),
    @Json(name = "INTERNAL_SLACK") INTERNAL_SLACK("INTERNAL_SLACK"),
    @Json(name = "INTERNAL_EMAIL") INTERNAL_EMAIL("INTERNAL_EMAIL");

    /**
     * Returns the wire [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode returns the wire value via toString, and null for anything not a TargetType.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is TargetType) "$data" else null

        /**
         * Returns a valid [TargetType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): TargetType? = data?.let {
          // Both sides are lowercased with a locale-independent conversion, so "global" and
          // "Global" both resolve to GLOBAL.
          val normalizedData = "$it".lowercase()
          // An enum instance matches itself directly. Unknown text returns null rather than
          // throwing.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

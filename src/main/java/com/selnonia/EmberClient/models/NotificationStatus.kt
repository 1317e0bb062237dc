package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Notification status. */
@JsonClass(generateAdapter = false)
enum class NotificationStatus(public val value: String) {

    @Json(name = "DRAFT")
    DRAFT("DRAFT"),

    @Json(name = "PUBLISHED")
    PUBLISHED("PUBLISHED"),

    @Json(name = "ARCHIVED")
    ARCHIVED("ARCHIVED");

    /**
     * Returns the wire value, so encode's "$data" yields the same string Moshi writes, e.g.
     * "DRAFT".
     */
    override fun toString(): String = value

    companion object {

        /** Encode a value to it's string representation */
        public  fun encode(data: Any?): String? = if (data is NotificationStatus) "$data" else null

        /** Parse a string representation to an actual item of the enum */
        public  fun decode(data: Any?): NotificationStatus? {
            // Null input leaves this null, so nothing matches and decode returns null.
            val normalizedData = data?.toString()?.lowercase()
            // An enum instance matches itself; any other input matches case-insensitively, so
            // "published" gives PUBLISHED.
            return NotificationStatus.values().firstOrNull{value ->
                when {
                    data == value -> true
                    normalizedData == "$value".lowercase() -> true
                    else -> false
                }
            }
        }
    }

}

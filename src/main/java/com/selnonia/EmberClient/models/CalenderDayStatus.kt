/*
 * Lists the three day statuses, each written in JSON as its name, with encode and decode helpers
 * that convert between a status and its string.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CalenderDayStatus(val value: String) {
    @Json(name = "AVAILABLE") AVAILABLE("AVAILABLE"),
    @Json(name = "BLOCKED") BLOCKED("BLOCKED"),
    @Json(name = "RESERVED") RESERVED("RESERVED");

    override fun toString(): String = value

    companion object {

        /**
         * Any argument that is not a CalenderDayStatus, null included, encodes to null instead of
         * a string.
         */
        fun encode(data: Any?): String? = if (data is CalenderDayStatus) "$data" else null

        /**
         * Compares lowercased strings, so "Blocked" or "blocked" both return BLOCKED; null or
         * unrecognized text returns null.
         */
        fun decode(data: Any?): CalenderDayStatus? {
            data ?: return null
            val normalizedEnumValue = data.toString().lowercase()

            for (enumValue in CalenderDayStatus.values()) {
                if (data == enumValue) {
                        return enumValue
                }

                val normalizedEnumValueItem = enumValue.toString().lowercase()
                if (normalizedEnumValue == normalizedEnumValueItem) {
                    return enumValue
                }
            }
            return null
        }
    }
}

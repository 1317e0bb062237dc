package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire values are full capitalized day names, starting with Sunday.
 */
@JsonClass(generateAdapter = false)
enum class TrashDayOfWeek(val value: kotlin.String) {
    @Json(name = "Sunday") Sunday("Sunday"),
    @Json(name = "Monday") Monday("Monday"),
    @Json(name = "Tuesday") Tuesday("Tuesday"),
    @Json(name = "Wednesday") Wednesday("Wednesday"),
    @Json(name = "Thursday") Thursday("Thursday"),
    @Json(name = "Friday") Friday("Friday"),
    @Json(name = "Saturday") Saturday("Saturday");

    /**
     * Returns the wire [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is TrashDayOfWeek) "$data" else null

        /**
         * Returns a valid [TrashDayOfWeek] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): TrashDayOfWeek? = data?.let {
          // "MONDAY" and "monday" both decode to Monday. Abbreviations such as "Mon" match nothing
          // and give null.
          val normalizedData = "$it".lowercase()
          // Seven distinct names means at most one constant can match. Null input returns null.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

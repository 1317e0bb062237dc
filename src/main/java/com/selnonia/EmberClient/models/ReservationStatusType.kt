package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: CANCELLED,BOOKED
 */
@JsonClass(generateAdapter = false)
enum class ReservationStatusType(val value: kotlin.String) {

    @Json(name = "CANCELLED")
    CANCELLED("CANCELLED"),

    @Json(name = "BOOKED")
    BOOKED("BOOKED");

    /**
     * Returns the serialized [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ReservationStatusType) "$data" else null

        /**
         * Returns a valid [ReservationStatusType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ReservationStatusType? = data?.let {
          // The string form is lowercased on both sides, so "booked" or "Cancelled" still decode
          // even though the values are uppercase.
          val normalizedData = "$it".lowercase()
          // Passing an existing constant returns that constant. An unmatched input, or null, gives
          // null instead of an exception.
          values().firstOrNull{ value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

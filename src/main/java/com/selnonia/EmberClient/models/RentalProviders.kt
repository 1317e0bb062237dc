package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: hostaway,guesty
 */
@JsonClass(generateAdapter = false)
enum class RentalProviders(val value: kotlin.String) {

    @Json(name = "hostaway")
    hostaway("hostaway"),

    @Json(name = "guesty")
    guesty("guesty");

    /**
     * Returns the serialized [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is RentalProviders) "$data" else null

        /**
         * Returns a valid [RentalProviders] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): RentalProviders? = data?.let {
          // Compare on the lowercased string form so that "Guesty" or "HOSTAWAY" still match. A
          // null input returns null before this point.
          val normalizedData = "$it".lowercase()
          // An enum instance matches itself directly. An unknown string gives null rather than
          // throwing.
          values().firstOrNull{ value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: CHANNEL,USER
 */
@JsonClass(generateAdapter = false)
enum class InternalSlackRecipientType(val value: kotlin.String) {
    @Json(name = "CHANNEL") CHANNEL("CHANNEL"),
    @Json(name = "USER") USER("USER");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is InternalSlackRecipientType) "$data" else null

        /**
         * Returns a valid [InternalSlackRecipientType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): InternalSlackRecipientType? = data?.let {
          // Compares lowercased text, so "channel" and "Channel" both decode to CHANNEL; null
          // input returns null.
          val normalizedData = "$it".lowercase()
          // An enum instance matches itself directly; unmatched input yields null rather than
          // throwing.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

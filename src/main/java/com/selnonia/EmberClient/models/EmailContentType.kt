/*
 * Defines the TEMPLATE and CUSTOM email content kinds, with JSON names and values that match; the
 * companion converts them to and from strings.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EmailContentType(val value: String) {
    @Json(name = "TEMPLATE") TEMPLATE("TEMPLATE"),
    @Json(name = "CUSTOM") CUSTOM("CUSTOM");

    override fun toString(): String = value

    companion object {
        /**
         * The string comes from the overridden toString, so CUSTOM encodes to "CUSTOM"; any
         * non-enum input gives null.
         */
        fun encode(data: Any?): String? = if (data is EmailContentType) "$data" else null

        // Matches either the enum instance itself or its value, ignoring case
        fun decode(data: Any?): EmailContentType? {
            // A null input returns null at once; any other input is stringified and lowercased, so
            // "template" decodes to TEMPLATE.
            val input = "${data ?: return null}".lowercase()
            return EmailContentType.values().firstOrNull { data == it || input == "$it".lowercase() }
        }

    }
}

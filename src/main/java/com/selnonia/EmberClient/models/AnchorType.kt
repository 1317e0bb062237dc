/*
 * Enumerates the two anchor kinds, each written in JSON as its uppercase name, with helpers that
 * convert between an AnchorType and its string.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AnchorType(val value: String) {
    @Json(name = "FIXED") FIXED("FIXED"),
    @Json(name = "RELATIVE") RELATIVE("RELATIVE");

    override fun toString(): String = value

    companion object {

        /**
         * Returns the name string only when given an AnchorType; any other input, null included,
         * gives null.
         */
        fun encode(data: Any?): String? = if (data is AnchorType) "$data" else null

        /**
         * Matching ignores case, so "fixed" or "Fixed" both decode to FIXED, while null or unknown
         * text returns null.
         */
        fun decode(data: Any?): AnchorType? {
            data ?: return null
            val normalizedEnumValue = data.toString().lowercase()

            for (enumValue in AnchorType.values()) {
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

/*
 * Names the two ways a Flex rental can be managed, with encode and decode in the companion
 * converting between entries and their wire strings.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Management type for Flex rentals.
 */
@JsonClass(generateAdapter = false)
enum class FlexManagementType(val value: String) {
        @Json(name = "EMBER") EMBER("EMBER"),
        @Json(name = "THIRD_PARTY") THIRD_PARTY("THIRD_PARTY");

        override fun toString(): String = value

        companion object {
                fun encode(data: kotlin.Any?): kotlin.String? = (data as? FlexManagementType)?.let { return it.toString() }

                fun decode(data: kotlin.Any?): FlexManagementType? =
                        data?.let {
                                val normalizedInput = data.toString().lowercase()
                                FlexManagementType.values().firstOrNull {
                                        // Matching ignores case, so "third_party" gives
                                        // THIRD_PARTY; null or unmatched input gives null, and
                                        // encode gives null for anything that is not an entry.
                                        data == it || normalizedInput == it.toString().lowercase()
                                }
                        }
        }
}

package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Gets or Sets PostmarkTemplateType
 */

@JsonClass(generateAdapter = false)
enum class PostmarkTemplateType(val value: kotlin.String){

    @Json(name = "Standard") Standard("Standard"),
    @Json(name = "Layout") Layout("Layout");

    /**
     * Returns the serialized value instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is PostmarkTemplateType) "$data" else null

        /**
         * Returns a valid [PostmarkTemplateType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): PostmarkTemplateType? = data?.let {
            // Case-insensitive match: "layout" or "LAYOUT" gives Layout; unknown text or null
            // gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}

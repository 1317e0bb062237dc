package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* iOS or Android
*
* Values: ANDROID, IOS
*/
@JsonClass(generateAdapter = false)
enum class UserDeviceType(val value: kotlin.String) {

    /**
     * Each JSON name must stay equal to its value, since encode writes value through toString.
     */
    @Json(name = "ANDROID") ANDROID("ANDROID"),
    @Json(name = "IOS") IOS("IOS");

    /**
    * Returns [value] rather than the constant's name.
    */
    override fun toString(): kotlin.String = value

    companion object {

        /**
        * Converts the provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is UserDeviceType) "$data" else null

        /**
        * Returns a valid [UserDeviceType] for [data], null otherwise.
        */
        fun decode(data: kotlin.Any?): UserDeviceType? = data?.let {
            // Matching is case-insensitive against value, so "android" or "Ios" decode. Null or
            // unmatched input yields null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}

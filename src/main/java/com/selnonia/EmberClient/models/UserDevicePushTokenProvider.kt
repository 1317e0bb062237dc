package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Provider of a push token.
*
* Values: FCM
*/
@JsonClass(generateAdapter = false)
enum class UserDevicePushTokenProvider(val value: kotlin.String) {

    /**
     * The JSON name and value must stay equal, since encode writes value through toString.
     */
    @Json(name = "FCM") FCM("FCM");

    /**
    * Returns [value] rather than the constant's name.
    */
    override fun toString(): kotlin.String = value

    companion object {

        /**
        * Converts the provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is UserDevicePushTokenProvider) "$data" else null

        /**
        * Returns a valid [UserDevicePushTokenProvider] for [data], null otherwise.
        */
        fun decode(data: kotlin.Any?): UserDevicePushTokenProvider? = data?.let {
            // Matching is case-insensitive against value, so "fcm" or "Fcm" decode to FCM. Null or
            // unmatched input yields null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}

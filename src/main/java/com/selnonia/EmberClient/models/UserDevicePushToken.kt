/*
 * Pairs a required push token string with its required provider for JSON via Moshi.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class UserDevicePushToken (

    @Json(name = "token")
    val token: kotlin.String,

                    @Json(name = "provider")
                    val provider: UserDevicePushTokenProvider

)

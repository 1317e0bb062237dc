/*
 * Describes a user's device for JSON via Moshi: its type, OS, model and installed app version,
 * plus an optional push token and device identifier.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * The last two properties default to null, so callers may leave them out.
 */
data class UpdateUserDevice (
                    @Json(name = "deviceType")
                    val deviceType: UserDeviceType,

    @Json(name = "deviceOs")
    val deviceOs: kotlin.String,

    @Json(name = "deviceModel")
    val deviceModel: kotlin.String,

    @Json(name = "installedAppVersion")
    val installedAppVersion: kotlin.String,

                    @Json(name = "pushToken")
                    val pushToken: UserDevicePushToken? = null,

    @Json(name = "deviceIdentifier")
    val deviceIdentifier: kotlin.String? = null

)

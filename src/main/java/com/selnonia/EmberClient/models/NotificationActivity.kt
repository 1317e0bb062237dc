/*
 * Records one activity for a notification, tied to it by notificationId, with begin and finish
 * times as strings and a success flag.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

data class NotificationActivity(
    @Json(name = "notificationActivityId") val notificationActivityId: UUID,
    @Json(name = "notificationId") val notificationId: UUID,
    @Json(name = "beganAt") val beganAt: String,
    @Json(name = "finishedAt") val finishedAt: String,
    @Json(name = "success") val success: Boolean
)

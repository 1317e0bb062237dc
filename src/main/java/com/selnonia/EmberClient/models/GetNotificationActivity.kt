/*
 * Pairs each notification activity with its notification; both fields are required when Moshi
 * reads the JSON.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class GetNotificationActivity(
    @Json(name = "activity")
    val activity: com.selnonia.EmberClient.models.NotificationActivity,
    @Json(name = "notification")
    val notification: com.selnonia.EmberClient.models.Notification,
)

/*
 * Request body pairing a notification's UUID with its status; neither field has a default, so both
 * must be supplied.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

data class UpdateNotification(
    @Json(name = "notificationId")
    val notificationId: UUID,
    @Json(name = "status")
    val status: NotificationStatus,
)

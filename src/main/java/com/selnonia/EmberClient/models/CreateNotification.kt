/*
 * Holds the fields Moshi maps to JSON for a notification: name, trigger, status and parcels.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * The description defaults to null when it is left out.
 */
data class CreateNotification(
    @Json(name = "name") val name: String,
    @Json(name = "trigger") val trigger: Trigger,
    @Json(name = "status") val status: NotificationStatus,
    @Json(name = "parcels") val parcels: List<CreateParcel>,
    @Json(name = "description") val description: String? = null,
)

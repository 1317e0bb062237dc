/*
 * Holds one notification decoded by Moshi, with its trigger, status and parcels nested as their
 * own model types.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Timestamps are kept as unparsed strings, and only description, publishedAt and publishedBy may
 * be null.
 */
data class Notification(
    @Json(name = "notificationId") val notificationId: UUID,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "trigger") val trigger: Trigger,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "createdBy") val createdBy: UUID,
    @Json(name = "updatedAt") val updatedAt: String,
    @Json(name = "updatedBy") val updatedBy: UUID,
    @Json(name = "status") val status: NotificationStatus,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "publishedBy") val publishedBy: UUID?,
    @Json(name = "parcels") val parcels: List<Parcel>
)

/*
 * Moshi model of a parcel tied to one notification, with a target, a channel, a string-to-string
 * variable map and audit fields recording who created and last updated it.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class Parcel(
    @Json(name = "parcelId") val parcelId: java.util.UUID,
    @Json(name = "notificationId") val notificationId: java.util.UUID,
    @Json(name = "target") val target: Target1,
    @Json(name = "channel") val channel: Channel1,
    @Json(name = "templateToEventVariableMap") val templateToEventVariableMap: kotlin.collections.Map<kotlin.String, kotlin.String>,
    @Json(name = "createdAt") val createdAt: kotlin.String,
    @Json(name = "createdBy") val createdBy: java.util.UUID,
    @Json(name = "updatedAt") val updatedAt: kotlin.String,
    @Json(name = "updatedBy") val updatedBy: java.util.UUID,
)

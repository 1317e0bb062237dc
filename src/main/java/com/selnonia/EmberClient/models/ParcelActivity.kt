/*
 * Moshi-mapped record of one activity for a recipient, linking a parcel and a notification send to
 * that activity's outcome and timing.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * valuesMap and content are typed Any, so Moshi hands back whatever JSON shape arrives, such as
 * maps, lists or strings; errorMessage is the only nullable field, and beganAt and finishedAt stay
 * unparsed strings.
 */
data class ParcelActivity(

    @Json(name = "parcelActivityId") val parcelActivityId: UUID,

    @Json(name = "parcelId") val parcelId: UUID,

    @Json(name = "notificationSendId") val notificationSendId: UUID,

    @Json(name = "recipientId") val recipientId: String,

    @Json(name = "valuesMap") val valuesMap: Any,

    @Json(name = "content") val content: Any,

    @Json(name = "success") val success: Boolean,

    @Json(name = "errorMessage") val errorMessage: String?,

    @Json(name = "beganAt") val beganAt: String,

    @Json(name = "finishedAt") val finishedAt: String
)

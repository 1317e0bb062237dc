/*
 * Pairs one parcel with its list of parcel activities, both required, as read from JSON by Moshi.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class GetParcelActivity(
    @Json(name = "activities")
    val activities: List<com.selnonia.EmberClient.models.ParcelActivity>,
    @Json(name = "parcel")
    val parcel: com.selnonia.EmberClient.models.Parcel,
)

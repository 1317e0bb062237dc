/*
 * Season read from JSON, with each property bound to its @Json key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Here id is a non-null String, and no property has a default value.
 */
data class PeekSeasonOutput(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "seasonNumber") val seasonNumber: Int,
    @Json(name = "weeks") val weeks: Int,
    @Json(name = "start") val start: Start,
    @Json(name = "maxStaysPerShare") val maxStaysPerShare: Int,
    @Json(name = "nightsReleaseWindow") val nightsReleaseWindow: Int,
    @Json(name = "effective") val effective: PeekSeasonEffective,
)

/*
 * Season payload whose properties Moshi binds to the JSON keys named in @Json.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Only id is nullable, typed Any? so it can hold null or any JSON value; every other property is
 * required.
 */
data class PeekSeasonInput(
    @Json(name = "id") val id: Any?,
    @Json(name = "name") val name: String,
    @Json(name = "seasonNumber") val seasonNumber: Int,
    @Json(name = "weeks") val weeks: Int,
    @Json(name = "start") val start: Start,
    @Json(name = "maxStaysPerShare") val maxStaysPerShare: Int,
    @Json(name = "nightsReleaseWindow") val nightsReleaseWindow: Int,
    @Json(name = "effective") val effective: PeekSeasonEffective,
)

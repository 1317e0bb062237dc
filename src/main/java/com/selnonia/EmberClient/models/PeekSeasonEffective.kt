package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Both bounds stay raw strings, and a missing end defaults to null.
 */
data class PeekSeasonEffective(
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String? = null
)

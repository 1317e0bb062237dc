package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Fixed calendar anchor point.
 */
data class FixedAnchor(
        /** Month. */
        @Json(name = "month") val month: Int,
        /** Day of month. */
        @Json(name = "day") val day: Int,
        /** Anchor type. */
        @Json(name = "type") val type: AnchorType? = null
)

/*
 * Moshi maps an anchor into this: its AnchorType plus month, day, occurrence and weekday integers.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class Anchor (
    @Json(name = "type")
    val type: AnchorType,

    @Json(name = "month")
    val month: Int,

    @Json(name = "day")
    val day: Int,

    @Json(name = "occurrence")
    val occurrence: Int,

    @Json(name = "weekDay")
    val weekDay: Int
)

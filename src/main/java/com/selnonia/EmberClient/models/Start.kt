/*
 * Moshi model pairing an AnchorType with four Int fields; nothing checks their ranges, so any Int
 * is accepted.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class Start(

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

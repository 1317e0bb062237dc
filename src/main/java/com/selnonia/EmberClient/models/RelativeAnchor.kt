/*
 * Holiday date rule made of a type, a month, an occurrence and a weekDay, all held as plain
 * integers with no range checks.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class RelativeAnchor (

    @Json(name = "type")
    val type: AnchorType,

    @Json(name = "month")
    val month: Int,

    @Json(name = "occurrence")
    val occurrence: Int,

    @Json(name = "weekDay")
    val weekDay: Int
)

/*
 * Rentable span with start and end dates held as strings. Nights is a separate count that nothing
 * here checks against those dates.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class RentableDateRanges (

    @Json(name = "startDate")
    val startDate: String,

    @Json(name = "endDate")
    val endDate: String,

    @Json(name = "nights")
    val nights: Int
)

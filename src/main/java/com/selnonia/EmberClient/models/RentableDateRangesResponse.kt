package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Top-level response DTO
 */
data class RentableDateRangesResponse(
    @Json(name = "rentableDateRanges")
    val rentableDateRanges: List<RentableDateRanges>
)

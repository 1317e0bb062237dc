package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Top-level response
 */
data class RentalDashboardResponse(
    @Json(name = "rentalDashboard")
    val rentalDashboard: RentalYear
)

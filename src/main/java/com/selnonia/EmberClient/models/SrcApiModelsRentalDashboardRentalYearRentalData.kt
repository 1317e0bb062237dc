/*
 * Moshi-mapped yearly rental data pairing required occupancy stats with an optional payout.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SrcApiModelsRentalDashboardRentalYearRentalData(
    @Json(name = "stats") val stats: RentalOccupancyStats,
    @Json(name = "payout") val payout: RentalPayout? = null
)

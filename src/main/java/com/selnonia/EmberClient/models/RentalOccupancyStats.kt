/*
 * Moshi maps night counts and an integer occupancy rate from JSON, with optional future and past
 * breakdowns that reuse RentalNightsStats.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json


/**
 * futureStats and pastStats are nullable with null defaults, while every other field is a non-null
 * Int.
 */
data class RentalOccupancyStats (

    @Json(name = "totalNightsOwned")
    val totalNightsOwned: kotlin.Int,

    @Json(name = "ownerStayNights")
    val ownerStayNights: kotlin.Int,

    @Json(name = "blackoutNights")
    val blackoutNights: kotlin.Int,

    @Json(name = "rentableNights")
    val rentableNights: kotlin.Int,

    @Json(name = "rentedNights")
    val rentedNights: kotlin.Int,

    @Json(name = "occupancyRate")
    val occupancyRate: kotlin.Int,

    @Json(name = "futureStats")
    val futureStats: RentalNightsStats? = null,

    @Json(name = "pastStats")
    val pastStats: RentalNightsStats? = null

)

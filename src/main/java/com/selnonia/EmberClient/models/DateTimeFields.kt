/*
 * Groups arrival, departure, creation and update values as localized-timezone strings, each bound
 * by Moshi to a same-named JSON key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * All eight fields are non-null without defaults, so each must be supplied when constructing the
 * class.
 */
data class DateTimeFields(
    @Json(name = "arrivalDateLocalizedTz") val arrivalDateLocalizedTz: String,
    @Json(name = "arrivalTimeLocalizedTz") val arrivalTimeLocalizedTz: String,
    @Json(name = "departureDateLocalizedTz") val departureDateLocalizedTz: String,
    @Json(name = "departureTimeLocalizedTz") val departureTimeLocalizedTz: String,
    @Json(name = "arrivalAtLocalizedTz") val arrivalAtLocalizedTz: String,
    @Json(name = "departureAtLocalizedTz") val departureAtLocalizedTz: String,
    @Json(name = "createdAtLocalizedTz") val createdAtLocalizedTz: String,
    @Json(name = "updatedAtLocalizedTz") val updatedAtLocalizedTz: String,
)

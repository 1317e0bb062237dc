/*
 * Moshi model for a property with type LIMITED, with optional holiday and peak-season lists that
 * stay null when absent.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class LimitedPropertyOutput(
    @Json(name = "propertyType")
    val propertyType: PropertyType,

    @Json(name = "holidays")
    val holidays: List<PropertyHolidayOutput>? = null,

    @Json(name = "peakSeasons")
    val peakSeasons: List<PeekSeasonOutput>? = null
) {
    /**
     * The single constant means any other propertyType value fails to decode.
     */
    @JsonClass(generateAdapter = false)
    enum class PropertyType(val value: String) {
        @Json(name = "LIMITED") LIMITED("LIMITED");
    }
}

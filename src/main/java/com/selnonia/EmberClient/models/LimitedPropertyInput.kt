/*
 * Describes a LIMITED property with a required propertyType that, unlike the target models, has no
 * default, plus optional holiday and peak-season lists that default to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class LimitedPropertyInput (

    @Json(name = "propertyType")
    val propertyType: PropertyType,

    @Json(name = "holidays")
    val holidays: List<PropertyHolidayInput>? = null,

    @Json(name = "peakSeasons")
    val peakSeasons: List<PeekSeasonInput>? = null

) {

    /**
     * Values: LIMITED
     */
    @JsonClass(generateAdapter = false)
    enum class PropertyType(val value: kotlin.String) {
        @Json(name = "LIMITED") LIMITED("LIMITED");
    }

}

/*
 * Sealed interface for property type data whose holidays and peak seasons use the output models.
 * Its nested PropertyType enum has the single value MANAGED.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface Propertytypedata {

    @Json(name = "propertyType")
    val propertyType: PropertyType

    @Json(name = "managementType")
    val managementType: FlexManagementType

    @Json(name = "holidays")
    val holidays: List<PropertyHolidayOutput>

    @Json(name = "peakSeasons")
    val peakSeasons: List<PeekSeasonOutput>

    @JsonClass(generateAdapter = false)
    enum class PropertyType(val value: String) {
        @Json(name = "MANAGED")
        MANAGED("MANAGED");
    }
}

/*
 * Counterpart of Propertytypedata that uses the input models for holidays and peak seasons. Its
 * PropertyType enum also holds only MANAGED.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface Propertytypedata1 {

    @Json(name = "propertyType")
    val propertyType: PropertyType

    @Json(name = "managementType")
    val managementType: FlexManagementType

    @Json(name = "holidays")
    val holidays: List<PropertyHolidayInput>

    @Json(name = "peakSeasons")
    val peakSeasons: List<PeekSeasonInput>

    /**
     * Same enum as in Propertytypedata, but declared separately, so the two PropertyType types are
     * distinct and not interchangeable.
     */
    @JsonClass(generateAdapter = false)
    enum class PropertyType(val value: String) {
        @Json(name = "MANAGED")
        MANAGED("MANAGED");
    }
}

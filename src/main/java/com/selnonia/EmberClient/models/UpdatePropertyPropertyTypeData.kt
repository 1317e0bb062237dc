/*
 * Declares the Moshi-mapped shape of property-type data for a property update. Every member is
 * nullable, so an implementation may leave any of them unset.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface UpdatePropertyPropertyTypeData {

    @JsonClass(generateAdapter = false)
    enum class PropertyType(val value: String) {
        /**
         * The only constant; its JSON name and its value are both "MANAGED".
         */
        @Json(name = "MANAGED")
        MANAGED("MANAGED");
    }

    @Json(name = "holidays")
    val holidays: List<PropertyHolidayInput>?

    @Json(name = "managementType")
    val managementType: FlexManagementType?

    @Json(name = "peakSeasons")
    val peakSeasons: List<PeekSeasonInput>?

    @Json(name = "propertyType")
    val propertyType: PropertyType?

}

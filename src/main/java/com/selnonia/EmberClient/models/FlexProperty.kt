package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Flexible property configuration.
 */
data class FlexProperty(
        /** Type of property. */
        @Json(name = "propertyType") val propertyType: PropertyType,
        /** Management type for flex rentals. */
        @Json(name = "managementType") val managementType: FlexManagementType? = null
) {
        /** Type of property. */
        @JsonClass(generateAdapter = false)
        enum class PropertyType(val value: String) {
                /**
                 * This is the only constant, so Moshi's enum parsing fails on any other
                 * propertyType string.
                 */
                @Json(name = "FLEX") FLEX("FLEX");
        }
}

/*
 * Moshi model that marks a property as managed; the required propertyType decodes only from the
 * string MANAGED.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ManagedProperty(
    @Json(name = "propertyType")
    val propertyType: PropertyType
) {
    @JsonClass(generateAdapter = false)
    enum class PropertyType(val value: String) {
        @Json(name = "MANAGED") MANAGED("MANAGED");
    }
}

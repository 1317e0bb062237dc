/*
 * Moshi model that selects properties by their UUIDs and tags the selection with a target type.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class PropertiesTarget (

    @Json(name = "propertyIds")
    val propertyIds: List<java.util.UUID>,

    @Json(name = "targetType")
    val targetType: PropertiesTarget.TargetType? = TargetType.PROPERTIES

) {

    /**
     * Values: PROPERTIES
     */

    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: kotlin.String){
        /**
         * This is the only constant, so a non-null targetType can only be PROPERTIES.
         */
        @Json(name = "PROPERTIES") PROPERTIES("PROPERTIES");
    }
}

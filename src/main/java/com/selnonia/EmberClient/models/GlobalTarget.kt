/*
 * Moshi-mapped target whose type can only be GLOBAL; the constructor defaults it to GLOBAL, though
 * null is still allowed.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class GlobalTarget(

    @param:Json(name = "targetType")
    val targetType: TargetType? = TargetType.GLOBAL
) {
    /**
     * Values: GLOBAL
     */
    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: String) {
        /**
         * The JSON name and the value string are both GLOBAL.
         */
        @Json(name = "GLOBAL") GLOBAL("GLOBAL");
    }
}

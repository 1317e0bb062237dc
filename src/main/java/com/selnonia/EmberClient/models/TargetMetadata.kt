/*
 * Pairs a TargetType with a display name and description, each mapped by Moshi under the same key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class TargetMetadata (
    @Json(name = "targetType")
    val targetType: com.selnonia.EmberClient.models.TargetType,
    @Json(name = "displayName")
    val displayName: kotlin.String,
    @Json(name = "description")
    val description: kotlin.String
) {

}

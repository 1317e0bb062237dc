/*
 * Holds a notification category's name, description and sort order as Moshi-mapped JSON fields.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class CreateNotificationCategory(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "sortOrder") val sortOrder: Int,
)

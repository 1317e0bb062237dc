/*
 * Describes a notification group as Moshi-mapped JSON that nests its categories, each with its own
 * sort order.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class CreateNotificationGroup(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "sortOrder") val sortOrder: Int,
    @Json(name = "categories") val categories: List<CreateNotificationCategory>,
)

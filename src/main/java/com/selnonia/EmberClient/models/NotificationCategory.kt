/*
 * Describes one notification category decoded by Moshi; all four fields are non-null and have no
 * defaults.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

data class NotificationCategory(
    @Json(name = "categoryId") val categoryId: UUID,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "sortOrder") val sortOrder: Int
)

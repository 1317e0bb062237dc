package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/** Group of notification categories */
data class NotificationGroup(
    @Json(name = "groupId") public val groupId: UUID,
    @Json(name = "name") public val name: String,
    @Json(name = "description") public val description: String,
    @Json(name = "sortOrder") public val sortOrder: Int,
    @Json(name = "categories") public val categories: List<NotificationCategory>
) {
}

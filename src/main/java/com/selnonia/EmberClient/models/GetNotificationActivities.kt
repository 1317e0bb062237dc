/*
 * Holds one page of notification activities read through Moshi, with a nullable cursor string.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class GetNotificationActivities(
    @Json(name = "activities")
    val activities: List<GetNotificationActivity>,
    @Json(name = "nextCursor")
    val nextCursor: String?,
)

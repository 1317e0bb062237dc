package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/** Notification groups, channels, events and targets */
data class NotificationOptions(
    @Json(name = "groups") public val groups: List<NotificationGroup>,
    @Json(name = "channels") public val channels: List<ParcelChannelMetadata>,
    @Json(name = "events") public val events: List<ParcelEventMetadata>,
    @Json(name = "targets") public val targets: List<TargetMetadata>
) {
}

/*
 * Holds a Slack recipient's id, name and CHANNEL or USER kind, all required and non-null under
 * their JSON keys.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class InternalSlackRecipient (
    @Json(name = "recipientId")
    val recipientId: kotlin.String,
    @Json(name = "recipientName")
    val recipientName: kotlin.String,
    @Json(name = "recipientType")
    val recipientType: InternalSlackRecipientType

)

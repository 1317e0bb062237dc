/*
 * Push notification settings: silence and mailbox delivery flags, plus an optional title and a
 * required body.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class PushChannel (

    @Json(name = "isSilent")
    val isSilent: Boolean,

    @Json(name = "deliverToMailbox")
    val deliverToMailbox: Boolean,

    @Json(name = "title")
    val title: String?,

    @Json(name = "body")
    val body: String,

    @Json(name = "channelType")
    val channelType: ChannelType? = ChannelType.PUSH
){
    @JsonClass(generateAdapter = false)
    enum class ChannelType(val value: String) {
        @Json(name = "PUSH")
        PUSH("PUSH");
    }
}

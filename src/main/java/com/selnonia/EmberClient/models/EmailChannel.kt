/*
 * Moshi-mapped email channel holding content, its content type and a provider; channelType is
 * nullable and defaults to EMAIL, its only constant.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class EmailChannel(
    @Json(name = "content")
    val content: Content,

    @Json(name = "contentType")
    val contentType: EmailContentType,

    @Json(name = "provider")
    val provider: String,

    @Json(name = "channelType")
    val channelType: ChannelType? = ChannelType.EMAIL
) {

    @JsonClass(generateAdapter = false)
    enum class ChannelType(val value: String) {
        @Json(name = "EMAIL") EMAIL("EMAIL");
    }

}

/*
 * Moshi-mapped SMS message body: required content plus a nullable channelType defaulting to SMS.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class SmsChannel(
    @Json(name = "content") val content: String,
    @Json(name = "channelType") val channelType: ChannelType? = ChannelType.SMS
) {
    /**
     * Values: SMS
     */
    @JsonClass(generateAdapter = false)
    enum class ChannelType(val value: String) {
        /**
         * Moshi reads and writes this constant as SMS.
         */
        @Json(name = "SMS")
        SMS("SMS");
    }
}

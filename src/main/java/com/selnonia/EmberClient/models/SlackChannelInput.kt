/*
 * Moshi-mapped Slack message body: required content plus a nullable channelType defaulting to
 * SLACK.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class SlackChannelInput(
    @Json(name = "content") val content: String,
    @Json(name = "channelType") val channelType: ChannelType? = ChannelType.SLACK
) {
    /**
     * Values: SLACK
     */
    @JsonClass(generateAdapter = false)
    enum class ChannelType(val value: String) {
        /**
         * Moshi reads and writes this constant as SLACK.
         */
        @Json(name = "SLACK")
        SLACK("SLACK");
    }
}

/*
 * Moshi model for a Slack channel message, holding a content string and a channelType tag.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class SrcNotificationsModelsChannelsSlackChannelSlackChannel(

    @Json(name = "content")
    val content: String,

    @Json(name = "channelType")
    val channelType: ChannelType? = ChannelType.SLACK

) {

    /**
    * 
    *
    * Values: SLACK
    */

    @JsonClass(generateAdapter = false)
    enum class ChannelType(val value: kotlin.String) {
        /**
         * SLACK is the only constant, so channelType holds SLACK or null, and Kotlin callers that
         * leave it out get SLACK.
         */
        @Json(name = "SLACK") SLACK("SLACK");
    }

}

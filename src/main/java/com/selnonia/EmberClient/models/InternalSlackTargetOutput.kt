/*
 * Has the same fields as InternalSlackTargetInput as a separate output model: a required recipient
 * list and a targetType that defaults to INTERNAL_SLACK.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class InternalSlackTargetOutput (

    @Json(name = "recipients")
    val recipients: List<InternalSlackRecipient>,

    @Json(name = "targetType")
    val targetType: TargetType? = TargetType.INTERNAL_SLACK

) {

    /**
     * Values: INTERNAL_SLACK
     */
    @JsonClass(generateAdapter = false)
    enum class TargetType(val value: kotlin.String) {
        @Json(name = "INTERNAL_SLACK") INTERNAL_SLACK("INTERNAL_SLACK");
    }

}

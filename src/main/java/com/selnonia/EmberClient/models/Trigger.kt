/*
 * Holds a Moshi-mapped EventType and a trigger type; EVENT is the nested enum's only constant and
 * the constructor default.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class Trigger (
    @Json(name = "eventType")
    val eventType: com.selnonia.EmberClient.models.EventType,
    @Json(name = "triggerType")
    val triggerType: Trigger.TriggerType? = Trigger.TriggerType.EVENT
) {
    @JsonClass(generateAdapter = false)
    enum class TriggerType(val value: String) {
        @Json(name = "EVENT") EVENT("EVENT");
    }
}

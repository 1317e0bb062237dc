package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Trigger for event-based automations that fire when specific events occur.
 *
 * @property eventType The type of event that triggers this automation
 * @property triggerType The type of trigger (defaults to EVENT)
 */
data class EventTrigger(
        @Json(name = "eventType") val eventType: EventType,
        @Json(name = "triggerType") val triggerType: TriggerType? = TriggerType.EVENT
) {

        /**
         * Type of trigger for automations.
         * - EVENT: Automation triggers based on an event
         */
        @JsonClass(generateAdapter = false)
        enum class TriggerType(val value: String) {
                @Json(name = "EVENT") EVENT("EVENT");
        }
}

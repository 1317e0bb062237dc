/*
 * Models a trigger for on-demand invocation. Its nullable triggerType defaults to ON_DEMAND in the
 * Kotlin constructor, and Moshi maps it to and from JSON.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Trigger definition for on-demand invocation */
data class OnDemandTrigger(
    @Json(name = "triggerType") public val triggerType: TriggerType? = TriggerType.ON_DEMAND
) {

    /** Type of on-demand trigger */
    @JsonClass(generateAdapter = false)
    public enum class TriggerType(public val value: String) {

        /**
         * Sole constant, so a non-null triggerType can only be ON_DEMAND.
         */
        @Json(name = "ON_DEMAND")
        ON_DEMAND("ON_DEMAND");
    }

}

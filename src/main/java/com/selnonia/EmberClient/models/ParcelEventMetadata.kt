/*
 * Moshi-mapped catalogue entry describing one EventType and the template variables it exposes.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Variables come in two ParcelEventVariable lists, global and per-user, and supportsImpactedUsers
 * is a plain flag.
 */
data class ParcelEventMetadata(

    @Json(name = "eventType") val eventType: EventType,

    @Json(name = "displayName") val displayName: String,

    @Json(name = "description") val description: String,

    @Json(name = "supportsImpactedUsers") val supportsImpactedUsers: Boolean,

    @Json(name = "globalVariables") val globalVariables: List<ParcelEventVariable>,

    @Json(name = "userVariables") val userVariables: List<ParcelEventVariable>
)

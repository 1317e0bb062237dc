/*
 * Pairs a target and a channel with a map of string variables for one notification parcel.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class CreateParcel(
    @Json(name = "target") val target: Target,
    @Json(name = "channel") val channel: Channel,
    @Json(name = "variableMap") val variableMap: Map<String, String>,
)

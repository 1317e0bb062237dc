/*
 * Pairs an untyped dataVariableMap with a list of CreateParcel entries in one body.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SendNotification (

    @Json(name = "dataVariableMap")
    val dataVariableMap: Any,

    @Json(name = "parcels")
    val parcels: List<CreateParcel>

)

/*
 * Moshi-mapped door code with its provider and a map of code ids keyed by device.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class DoorCode(
    @Json(name = "code")
    val code: String,
    @Json(name = "provider")
    val provider: String,
    @Json(name = "codeIdsByDevice")
    val codeIdsByDevice: Map<String, String>
)

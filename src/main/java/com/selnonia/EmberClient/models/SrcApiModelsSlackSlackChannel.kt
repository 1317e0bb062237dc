/*
 * Pairs a Slack channel's id with its name, both required and non-null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SrcApiModelsSlackSlackChannel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)

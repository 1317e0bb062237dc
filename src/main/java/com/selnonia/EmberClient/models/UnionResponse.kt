package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Response wrapping a single "model" value.
 */
data class UnionResponse(
    @Json(name = "model")
    val model: Model
)

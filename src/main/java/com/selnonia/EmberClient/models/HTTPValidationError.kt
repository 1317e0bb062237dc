/*
 * Moshi-mapped validation error body whose optional detail list holds APIValidationError entries
 * and defaults to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class HTTPValidationError(

    @param:Json(name = "detail")
    val detail: List<APIValidationError>? = null
)

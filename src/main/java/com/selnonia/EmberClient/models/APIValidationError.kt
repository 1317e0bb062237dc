/*
 * Moshi maps one validation error into this: location parts, message and type.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class APIValidationError (
    @Json(name = "loc")
    val loc: List<APIValidationErrorLocInner>,

    @Json(name = "msg")
    val msg: String,

    @Json(name = "type")
    val type: String
)

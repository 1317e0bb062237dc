/*
 * Holds two required strings that Moshi maps to keys c and d.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class TypeB (
    @Json(name = "c")
    val c: kotlin.String,
    @Json(name = "d")
    val d: kotlin.String
) {

}

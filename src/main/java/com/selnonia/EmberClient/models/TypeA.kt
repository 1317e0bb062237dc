/*
 * Holds two required strings that Moshi maps to keys a and b.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class TypeA (
    @Json(name = "a")
    val a: kotlin.String,
    @Json(name = "b")
    val b: kotlin.String
) {

}

/*
 * Wraps one required Model, which Moshi maps under the key model.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class UnionRequest (
    @Json(name = "model")
    val model: Model
) {

}

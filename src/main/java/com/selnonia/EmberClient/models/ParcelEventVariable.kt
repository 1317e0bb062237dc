/*
 * Moshi-mapped name, description and example text for one event variable.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class ParcelEventVariable(

    @Json(name = "name") val name: String,

    @Json(name = "description") val description: String,

    @Json(name = "example") val example: String
)

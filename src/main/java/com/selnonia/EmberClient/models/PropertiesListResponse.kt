/*
 * Moshi model that holds a list of APIProperty values under the key "properties".
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertiesListResponse (

    @Json(name = "properties")
    val properties: List<APIProperty>

)

/*
 * Moshi model that wraps one APIProperty under the JSON key "properties".
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertiesGetResponse (

    @Json(name = "properties")
    val properties: APIProperty

)

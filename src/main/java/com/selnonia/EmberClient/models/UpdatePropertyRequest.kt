/*
 * Wraps one non-null UpdateProperty under the JSON key "properties".
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class UpdatePropertyRequest (

    @Json(name = "properties")
    val properties: UpdateProperty

)

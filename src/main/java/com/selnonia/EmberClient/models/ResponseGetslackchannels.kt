/*
 * Holds a list of Slack channels together with a non-null error string from one response.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class ResponseGetslackchannels (

    @Json(name = "channels")
    val channels: List<SrcApiModelsSlackSlackChannel>,

    @Json(name = "error")
    val error: String

)

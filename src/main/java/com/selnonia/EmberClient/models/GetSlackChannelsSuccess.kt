/*
 * Moshi-mapped success response that holds a required list of Slack channels under the key
 * channels.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class GetSlackChannelsSuccess(

    @param:Json(name = "channels")
    val channels: List<SrcApiModelsSlackSlackChannel>
)

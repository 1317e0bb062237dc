/*
 * Carries Slack users under the members key, alongside a non-null error string.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class ResponseGetslackusers (

    @Json(name = "members")
    val members: List<SlackUser>,

    @Json(name = "error")
    val error: String

)

/*
 * Moshi-mapped Slack user; id and name required, realName optional (null by default).
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SlackUser(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "realName") val realName: String? = null
)

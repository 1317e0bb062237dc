/*
 * Moshi-mapped success response whose required members list holds the Slack users.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class GetSlackUsersSuccess(

    @param:Json(name = "members")
    val members: List<SlackUser>
)

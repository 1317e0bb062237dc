/*
 * Wraps a list of GetShare objects under the key shares.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SharesListResponse (

    @Json(name = "shares")
    val shares: List<GetShare>

)

/*
 * Wraps a single GetShare object under the response key share.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SharesGetResponse (

    @Json(name = "share")
    val share: GetShare

)

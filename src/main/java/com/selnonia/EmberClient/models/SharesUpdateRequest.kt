/*
 * Wraps one UpdateShare object, not a list, under the plural key shares.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class SharesUpdateRequest (

    @Json(name = "shares")
    val shares: UpdateShare

)

/*
 * Wraps the ownerPayouts JSON array as a list of OwnerPayouts.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertyOwnerPayoutResponse (

    @Json(name = "ownerPayouts")
    val ownerPayouts: List<OwnerPayouts>
)

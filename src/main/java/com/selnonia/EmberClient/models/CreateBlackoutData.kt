/*
 * Carries the fields for creating a blackout, whose reservation type can only be BLACKOUT, with
 * flags for whether check-in and check-out stay allowed.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class CreateBlackoutData (
    @Json(name = "reservationType") val reservationType: ReservationType,
    @Json(name = "description") val description: String,
    @Json(name = "allowCheckIn") val allowCheckIn: Boolean,
    @Json(name = "allowCheckOut") val allowCheckOut: Boolean,
    @Json(name = "rentalProviderListingId") val rentalProviderListingId: String? = null,
    @Json(name = "rentalProviderName") val rentalProviderName: String? = null
) {

    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "BLACKOUT") BLACKOUT("BLACKOUT");
    }
}

package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * reservationType is the only required field; all others default to null and may be left unset.
 */
data class UpdateBlackoutData(
    /** Reservation type (BLACKOUT) */
    @Json(name = "reservationType")
    val reservationType: ReservationType,

    /** Blackout Description */
    @Json(name = "description")
    val description: String? = null,

    /** Provider's listing ID for Rental Platform Reservation */
    @Json(name = "rentalProviderListingId")
    val rentalProviderListingId: String? = null,

    /** The name of the Rental Platform */
    @Json(name = "rentalProviderName")
    val rentalProviderName: String? = null,

    /** Allow check in */
    @Json(name = "allowCheckIn")
    val allowCheckIn: Boolean? = null,

    /** Allow check out */
    @Json(name = "allowCheckOut")
    val allowCheckOut: Boolean? = null,

    ) {
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "BLACKOUT") BLACKOUT("BLACKOUT"),
    }
}

package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * reservationType is the only required field; all others default to null. updatedOn is a plain
 * String, so no date format is checked here.
 */
data class UpdateFlexStayData(
    /** Reservation type (FLEX_STAY) */
    @Json(name = "reservationType")
    val reservationType: ReservationType,

    /** The type of cleaning services required during the FlexStay. */
    @Json(name = "cleaningOption")
    val cleaningOption: CreateCleaningOption? = null,

    /** Provider's listing ID for Rental Platform Reservation */
    @Json(name = "rentalProviderListingId")
    val rentalProviderListingId: String? = null,

    /** Provider's reservation ID for the Rental Platform Reservation */
    @Json(name = "rentalProviderReservationId")
    val rentalProviderReservationId: String? = null,

    /** The name of the Rental Platform */
    @Json(name = "rentalProviderName")
    val rentalProviderName: String? = null,

    /** Date/time of the update action. */
    @Json(name = "updatedOn")
    val updatedOn: String? = null,

    ) {
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "FLEX_STAY") FLEX_STAY("FLEX_STAY"),
    }
}

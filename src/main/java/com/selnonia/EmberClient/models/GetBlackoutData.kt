package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A blackout period on a listing. Check-in and check-out are allowed or blocked independently.
 * Rental-provider fields are nullable and default to null.
 */
data class GetBlackoutData(
    /**
     *
     *
     * Values: BLACKOUT
     */
    @Json(name = "reservationType")
    val reservationType: ReservationType,
    /**
     * Description of why the blackout was created
     */
    @Json(name = "description")
    val description: String,
    /**
     * Allow the user to check-in during this blackout period
     */
    @Json(name = "allowCheckIn")
    val allowCheckIn: Boolean,
    /**
     * Allow check-out during blackout period
     */
    @Json(name = "allowCheckOut")
    val allowCheckOut: Boolean,
    /**
     * RentalProvider ID, if available
     */
    @Json(name = "rentalProviderListingId")
    val rentalProviderListingId: kotlin.String? = null,
    /**
     * Rental Provider Name, if available
     */
    @Json(name = "rentalProviderName")
    val rentalProviderName: kotlin.String? = null ,
) {

    /**
     *
     *
     * Values: BLACKOUT
     */
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: kotlin.String) {
        /**
         * Moshi's built-in enum adapter maps this wire name, so any other reservationType string
         * fails to decode.
         */
        @Json(name = "BLACKOUT") BLACKOUT("BLACKOUT");
    }
}

/*
 * Holds the input data for one rental reservation, mapped to JSON by Moshi. Only reservationType
 * is required. Every other field defaults to null, so callers set only the guest, listing, fee and
 * allocation details they have. Timestamps stay plain strings and are not parsed here.
 * providerPayload is typed Any?, so Moshi reads whatever JSON it holds into maps, lists and
 * primitive values.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class RentalDataInput(
    // --- Reservation type (required) and guest information ---
    @Json(name = "reservationType")
    val reservationType: ReservationType,

    @Json(name = "guestName")
    val guestName: String? = null,

    @Json(name = "guestPhone")
    val guestPhone: String? = null,

    @Json(name = "guestEmail")
    val guestEmail: String? = null,

    @Json(name = "guestFirstName")
    val guestFirstName: String? = null,

    @Json(name = "guestLastName")
    val guestLastName: String? = null,

    @Json(name = "guestAddress")
    val guestAddress: String? = null,

    @Json(name = "guestCity")
    val guestCity: String? = null,

    @Json(name = "guestProvince")
    val guestProvince: String? = null,

    @Json(name = "guestPostalCode")
    val guestPostalCode: String? = null,

    @Json(name = "guestCountry")
    val guestCountry: String? = null,

    // --- Listing/reservation IDs ---
    @Json(name = "providerListingId")
    val providerListingId: String? = null,

    @Json(name = "providerListingName")
    val providerListingName: String? = null,

    @Json(name = "providerReservationId")
    val providerReservationId: String? = null,

    @Json(name = "providerName")
    val providerName: RentalProviders? = null,

    @Json(name = "channelReservationId")
    val channelReservationId: String? = null,

    @Json(name = "channelName")
    val channelName: String? = null,

    @Json(name = "numberOfGuests")
    val numberOfGuests: Int? = null,

    // --- JSON objects - Optional fields ---
    @Json(name = "providerPayload")
    val providerPayload: Any? = null,

    @Json(name = "optionalFees")
    val optionalFees: List<OptionalFee>? = null,

    // --- Misc DateTime ---
    @Json(name = "insertedOn")
    val insertedOn: String? = null,

    @Json(name = "updatedOn")
    val updatedOn: String? = null,

    // --- Owner allocations - Optional fields ---
    @Json(name = "allocations")
    val allocations: List<OwnerAllocation>? = null,

    ) {
    // With generateAdapter = false, Moshi uses its built-in enum adapter rather than a generated
    // one, and @Json on each constant sets its JSON name.
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "RENTAL")
        RENTAL("RENTAL"),
    }
}

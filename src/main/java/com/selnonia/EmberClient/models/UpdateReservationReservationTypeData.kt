/*
 * Declares the nullable, read-only members Moshi maps for reservation-type data in a reservation
 * update. They cover guest contact fields, channel and provider identifiers, fees, owner
 * allocations and timestamps. An implementation supplies the values, and null marks a member as
 * unset.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * providerPayload is typed Any?, so Moshi decodes it into generic maps, lists, strings, doubles,
 * booleans or null. insertedOn and updatedOn are strings rather than parsed dates. guestName sits
 * beside separate first and last names, and nothing here keeps them consistent.
 */
interface UpdateReservationReservationTypeData {

    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        /**
         * BLACKOUT is the only constant, so any other reservationType string fails to decode into
         * this enum.
         */
        @Json(name = "BLACKOUT")
        BLACKOUT("BLACKOUT");
    }

    /**
     * allocations and optionalFees are nullable lists, so null (unset) stays distinct from an
     * empty list.
     */
    @Json(name = "allocations")
    val allocations: List<OwnerAllocation>?

    @Json(name = "allowCheckIn")
    val allowCheckIn: Boolean?

    @Json(name = "allowCheckOut")
    val allowCheckOut: Boolean?

    @Json(name = "channelName")
    val channelName: String?

    @Json(name = "channelReservationId")
    val channelReservationId: String?

    @Json(name = "cleaningOption")
    val cleaningOption: CreateCleaningOption?

    @Json(name = "description")
    val description: String?

    @Json(name = "guestAddress")
    val guestAddress: String?

    @Json(name = "guestCity")
    val guestCity: String?

    @Json(name = "guestCountry")
    val guestCountry: String?

    @Json(name = "guestEmail")
    val guestEmail: String?

    @Json(name = "guestFirstName")
    val guestFirstName: String?

    @Json(name = "guestLastName")
    val guestLastName: String?

    @Json(name = "guestName")
    val guestName: String?

    @Json(name = "guestPhone")
    val guestPhone: String?

    @Json(name = "guestPostalCode")
    val guestPostalCode: String?

    @Json(name = "guestProvince")
    val guestProvince: String?

    @Json(name = "insertedOn")
    val insertedOn: String?

    @Json(name = "numberOfGuests")
    val numberOfGuests: Int?

    @Json(name = "optionalFees")
    val optionalFees: List<OptionalFee>?

    @Json(name = "providerListingId")
    val providerListingId: String?

    @Json(name = "providerListingName")
    val providerListingName: String?

    @Json(name = "providerName")
    val providerName: RentalProviders?

    @Json(name = "providerPayload")
    val providerPayload: Any?

    @Json(name = "providerReservationId")
    val providerReservationId: String?

    @Json(name = "rentalProviderListingId")
    val rentalProviderListingId: String?

    @Json(name = "rentalProviderName")
    val rentalProviderName: String?

    @Json(name = "rentalProviderReservationId")
    val rentalProviderReservationId: String?

    @Json(name = "reservationType")
    val reservationType: ReservationType?

    @Json(name = "updatedOn")
    val updatedOn: String?

}

/*
 * Mirrors Reservationtypedata as a Moshi key-to-property map for a blackout reservation, but it
 * types cleaningOption as CreateCleaningOption and leaves out mongoOwnerGroupId. The nested
 * ReservationType enum again admits only BLACKOUT, and dates, identifiers and guest details stay
 * unparsed strings.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface Reservationtypedata1 {

    /**
    * Potential values: [ BLACKOUT ]
    */
    @Json(name = "reservationType")
    val reservationType: ReservationType

    /**
     * This list and optionalFees are non-null, so an empty array is how a reservation with none is
     * expressed.
     */
    @Json(name = "allocations")
    val allocations: List<OwnerAllocation>

    @Json(name = "channelName")
    val channelName: String

    @Json(name = "channelReservationId")
    val channelReservationId: String

    @Json(name = "cleaningOption")
    val cleaningOption: CreateCleaningOption

    @Json(name = "description")
    val description: String

    @Json(name = "guestAddress")
    val guestAddress: String

    @Json(name = "guestCity")
    val guestCity: String

    @Json(name = "guestCountry")
    val guestCountry: String

    @Json(name = "guestEmail")
    val guestEmail: String

    @Json(name = "guestFirstName")
    val guestFirstName: String

    @Json(name = "guestLastName")
    val guestLastName: String

    @Json(name = "guestName")
    val guestName: String

    @Json(name = "guestPhone")
    val guestPhone: String

    @Json(name = "guestPostalCode")
    val guestPostalCode: String

    @Json(name = "guestProvince")
    val guestProvince: String

    /**
     * Unlike the guest strings, this is nullable, so a reservation without a guest count can still
     * be represented.
     */
    @Json(name = "numberOfGuests")
    val numberOfGuests: Int?

    @Json(name = "optionalFees")
    val optionalFees: List<OptionalFee>

    @Json(name = "ownerGroupId")
    val ownerGroupId: String

    @Json(name = "providerListingId")
    val providerListingId: String

    @Json(name = "providerListingName")
    val providerListingName: String

    @Json(name = "providerName")
    val providerName: RentalProviders

    /**
     * Any? lets Moshi pass raw provider JSON through as maps, lists or primitives and leaves its
     * meaning to the caller.
     */
    @Json(name = "providerPayload")
    val providerPayload: Any?

    @Json(name = "rentalProviderListingId")
    val rentalProviderListingId: String

    @Json(name = "rentalProviderName")
    val rentalProviderName: String

    @Json(name = "rentalProviderInsertedOn")
    val rentalProviderInsertedOn: String

    @Json(name = "rentalProviderUpdatedOn")
    val rentalProviderUpdatedOn: String

    @Json(name = "rentalProviderReservationId")
    val rentalProviderReservationId: String

    @Json(name = "updatedOn")
    val updatedOn: String

    @Json(name = "insertedOn")
    val insertedOn: String

    @Json(name = "providerReservationId")
    val providerReservationId: String

    @Json(name = "allowCheckIn")
    val allowCheckIn: Boolean

    @Json(name = "allowCheckOut")
    val allowCheckOut: Boolean

    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "BLACKOUT") BLACKOUT("BLACKOUT");
    }

}

/*
 * Describes the JSON shape of a blackout reservation for Moshi, with each property bound to its
 * exact key. The nested ReservationType enum limits reservationType to BLACKOUT. Dates,
 * identifiers and guest details are plain strings that are not parsed or checked here.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface Reservationtypedata {

    /**
    * Potential values: [ BLACKOUT ]
    */
    @Json(name = "reservationType")
    val reservationType: ReservationType

    @Json(name = "allocations")
    val allocations: List<OwnerAllocation>

    @Json(name = "channelName")
    val channelName: String

    @Json(name = "channelReservationId")
    val channelReservationId: String

    /**
     * Typed as PropertyCleaningOption, while Reservationtypedata1 uses CreateCleaningOption for
     * the same key.
     */
    @Json(name = "cleaningOption")
    val cleaningOption: PropertyCleaningOption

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
     * This field and providerPayload are the only nullable properties, so a missing guest count
     * can be represented while every other field stays non-null.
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
     * Typed as Any?, so Moshi yields whatever JSON appears here (maps, lists, strings, numbers,
     * booleans or null) without a model class.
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

    /**
     * Present here but absent from Reservationtypedata1, which otherwise declares the same keys.
     */
    @Json(name = "mongoOwnerGroupId")
    val mongoOwnerGroupId: String

    @Json(name = "allowCheckIn")
    val allowCheckIn: Boolean

    @Json(name = "allowCheckOut")
    val allowCheckOut: Boolean
  
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "BLACKOUT") BLACKOUT("BLACKOUT");
    }

}

/*
 * Holds one rental reservation for JSON conversion with Moshi, where each @Json key matches its
 * property name. Only reservationType is required; guest contact and address fields, provider and
 * channel identifiers, fees and owner allocations all default to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * insertedOn and updatedOn stay raw strings with no date parsing here, while providerPayload is
 * typed Any? so a provider's free-form JSON passes through untyped.
 */
data class SrcApiModelsReservationsRentalData(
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
    @Json(name = "providerPayload")
    val providerPayload: Any? = null,
    @Json(name = "optionalFees")
    val optionalFees: List<OptionalFee>? = null,
    @Json(name = "insertedOn")
    val insertedOn: String? = null,
    @Json(name = "updatedOn")
    val updatedOn: String? = null,
    @Json(name = "allocations")
    val allocations: List<OwnerAllocation>? = null
) {
    // With generateAdapter false, Moshi's standard enum handling maps constants by their @Json
    // name; RENTAL is the only constant, so no other reservation type string can be represented.
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "RENTAL")
        RENTAL("RENTAL");
    }
}

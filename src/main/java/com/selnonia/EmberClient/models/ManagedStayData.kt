/*
 * Moshi model for a managed-stay reservation: reservation type, owner-group ids and cleaning
 * option are required, and rental-provider details are optional.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Rental-provider fields may be missing from the JSON and then stay null; their timestamps remain
 * raw strings.
 */
data class ManagedStayData(
    @Json(name = "reservationType")
    val reservationType: ReservationType,

    @Json(name = "ownerGroupId")
    val ownerGroupId: String,

    @Json(name = "mongoOwnerGroupId")
    val mongoOwnerGroupId: String,

    @Json(name = "cleaningOption")
    val cleaningOption: PropertyCleaningOption,

    @Json(name = "rentalProviderListingId")
    val rentalProviderListingId: String? = null,

    @Json(name = "rentalProviderReservationId")
    val rentalProviderReservationId: String? = null,

    @Json(name = "rentalProviderName")
    val rentalProviderName: String? = null,

    @Json(name = "rentalProviderInsertedOn")
    val rentalProviderInsertedOn: String? = null,

    @Json(name = "rentalProviderUpdatedOn")
    val rentalProviderUpdatedOn: String? = null
) {
    /**
     * Only MANAGED_STAY is accepted, so any other reservationType fails decoding.
     */
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "MANAGED_STAY") MANAGED_STAY("MANAGED_STAY");
    }
}

/*
 * Moshi-mapped body for updating a managed stay: reservationType is required and its nested enum
 * allows a single constant, while the cleaning option and provider fields default to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class UpdateManagedStayData(
    @Json(name = "reservationType")
    val reservationType: ReservationType,
    @Json(name = "cleaningOption")
    val cleaningOption: CreateCleaningOption? = null,
    @Json(name = "rentalProviderListingId")
    val rentalProviderListingId: String? = null,
    @Json(name = "rentalProviderReservationId")
    val rentalProviderReservationId: String? = null,
    @Json(name = "rentalProviderName")
    val rentalProviderName: String? = null,
    @Json(name = "updatedOn")
    val updatedOn: String? = null,
) {

    /**
     * Type of reservation
     */
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "MANAGED_STAY")
        MANAGED_STAY("MANAGED_STAY"),
    }
}

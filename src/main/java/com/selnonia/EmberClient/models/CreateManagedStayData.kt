/*
 * Moshi-mapped payload with the same fields as the flex-stay payload, but its reservationType can
 * only be MANAGED_STAY; the owner group and cleaning option are required, and the rentalProvider
 * fields default to null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class CreateManagedStayData(
    @Json(name = "reservationType") val reservationType: ReservationType,
    @Json(name = "ownerGroupId") val ownerGroupId: String,
    @Json(name = "cleaningOption") val cleaningOption: CreateCleaningOption,
    @Json(name = "rentalProviderListingId") val rentalProviderListingId: String? = null,
    @Json(name = "rentalProviderReservationId") val rentalProviderReservationId: String? = null,
    @Json(name = "rentalProviderName") val rentalProviderName: String? = null,
    @Json(name = "rentalProviderInsertedOn") val rentalProviderInsertedOn: String? = null,
    @Json(name = "rentalProviderUpdatedOn") val rentalProviderUpdatedOn: String? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class ReservationType(val value: String) {
        @Json(name = "MANAGED_STAY")
        MANAGED_STAY("MANAGED_STAY");
    }
}

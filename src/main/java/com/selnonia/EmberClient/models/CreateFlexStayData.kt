/*
 * Moshi-mapped payload whose reservationType can only be FLEX_STAY; the owner group and cleaning
 * option are required, while the five rentalProvider fields default to null and may be left out.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class CreateFlexStayData(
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
        @Json(name = "FLEX_STAY")
        FLEX_STAY("FLEX_STAY");
    }
}

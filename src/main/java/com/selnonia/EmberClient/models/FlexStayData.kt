package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Flex stay reservation details.
 */
data class FlexStayData(
        /** Type of reservation for this flex stay. */
        @Json(name = "reservationType") val reservationType: ReservationType,
        /** Owner group ID for the flex stay. */
        @Json(name = "ownerGroupId") val ownerGroupId: String,
        /** MongoDB ID of the owner group. */
        @Json(name = "mongoOwnerGroupId") val mongoOwnerGroupId: String,
        /** Cleaning configuration for this flex stay. */
        @Json(name = "cleaningOption") val cleaningOption: PropertyCleaningOption,
        /** External rental provider listing ID. */
        @Json(name = "rentalProviderListingId") val rentalProviderListingId: String? = null,
        /** External rental provider reservation ID. */
        @Json(name = "rentalProviderReservationId") val rentalProviderReservationId: String? = null,
        /** External rental provider name. */
        @Json(name = "rentalProviderName") val rentalProviderName: String? = null,
        /** Date when rental provider inserted this reservation. */
        @Json(name = "rentalProviderInsertedOn") val rentalProviderInsertedOn: String? = null,
        /** Date when rental provider last updated this reservation. */
        @Json(name = "rentalProviderUpdatedOn") val rentalProviderUpdatedOn: String? = null
) {
        /** Type of reservation for this flex stay. */
        @JsonClass(generateAdapter = false)
        enum class ReservationType(val value: String) {
                /**
                 * This is the only constant, and reservationType is non-null with no default. A
                 * payload must therefore carry FLEX_STAY, or Moshi fails to build the object. This
                 * enum has no toString override, so toString gives the constant name, which
                 * matches value here.
                 */
                @Json(name = "FLEX_STAY") FLEX_STAY("FLEX_STAY");
        }
}

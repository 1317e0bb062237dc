/*
 * Carries a partial reservation update whose fields all default to null, so a caller names only
 * the ones that change.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * The cleaning fee is a BigDecimal, which keeps exact decimal amounts; arrival and departure are
 * plain strings and are not checked here.
 */
data class UpdateReservation (

    @Json(name = "comment")
    val comment: String? = null,

    @Json(name = "cleaningFee")
    val cleaningFee: BigDecimal? = null,

    @Json(name = "propertyId")
    val propertyId: String? = null,

    @Json(name = "arrivalAt")
    val arrivalAt: String? = null,

    @Json(name = "departureAt")
    val departureAt: String? = null,

    @Json(name = "reservationStatus")
    val reservationStatus: ReservationStatusType? = null,

    @Json(name = "reservationTypeData")
    val reservationTypeData: UpdateReservationReservationTypeData? = null,

    @Json(name = "petsIncluded")
    val petsIncluded: Boolean? = null

)

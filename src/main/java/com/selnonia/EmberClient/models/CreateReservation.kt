/*
 * Carries reservation-creation data mapped to JSON keys by Moshi annotations.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Arrival, departure and type data are required; the remaining fields default to null and may be
 * omitted.
 */
data class CreateReservation(
    @Json(name="arrivalAt") val arrivalAt: String,
    @Json(name="departureAt") val departureAt: String,
    @Json(name="reservationTypeData") val reservationTypeData: Reservationtypedata1,
    @Json(name="comment") val comment: String? = null,
    @Json(name="cleaningFee") val cleaningFee: BigDecimal? = null,
    @Json(name="mongoReservationId") val mongoReservationId: String? = null,
    @Json(name="petsIncluded") val petsIncluded: Boolean? = null,
)

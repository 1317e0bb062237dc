/*
 * Moshi model of one reservation's owner payout, keeping dates as unparsed strings.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class OwnerPayouts(
    @Json(name = "reservationId") val reservationId: kotlin.String,
    @Json(name = "startDate") val startDate: kotlin.String,
    @Json(name = "endDate") val endDate: kotlin.String,
    @Json(name = "nights") val nights: kotlin.Int,
    @Json(name = "ownerPayout") val ownerPayout: java.math.BigDecimal? = null,
)

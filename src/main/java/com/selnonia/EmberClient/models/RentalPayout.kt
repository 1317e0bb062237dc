/*
 * Earned and unearned payout amounts, held as BigDecimal for exact decimal values.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json


data class RentalPayout (

    @Json(name = "earned")
    val earned: java.math.BigDecimal,

    @Json(name = "unearned")
    val unearned: java.math.BigDecimal

)

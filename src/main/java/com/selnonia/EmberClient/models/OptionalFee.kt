/*
 * Moshi-mapped optional fee entry whose price is a BigDecimal, so decimal amounts stay exact.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Only listingFeeSettingId is nullable, and it defaults to null.
 */
data class OptionalFee(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "listingFeeSettingId") val listingFeeSettingId: Int? = null
)

/*
 * Update body for a property's cleaning option: a fee held as BigDecimal to keep decimal amounts
 * exact, plus bed-count bounds.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class UpdatePropertyCleaningOption(
    @Json(name = "cleaningFee")
    val cleaningFee: BigDecimal? = null,
    @Json(name = "minNumberBeds")
    val minNumberBeds: Int? = null,
    @Json(name = "maxNumberBeds")
    val maxNumberBeds: Int? = null,
)

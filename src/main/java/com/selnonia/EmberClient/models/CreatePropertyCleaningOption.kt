/*
 * Holds a property's cleaning option as Moshi-mapped JSON, with the fee kept as an exact
 * BigDecimal amount.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.math.BigDecimal
import java.util.UUID

/**
 * cleaningTypeId holds a CleaningOptionTypes value, and the bed bounds and cleaningOptionId
 * default to null.
 */
data class CreatePropertyCleaningOption(
    @Json(name = "cleaningTypeId") val cleaningTypeId: CleaningOptionTypes,
    @Json(name = "cleaningFee") val cleaningFee: BigDecimal,
    @Json(name = "minNumberBeds") val minNumberBeds: Int? = null,
    @Json(name = "maxNumberBeds") val maxNumberBeds: Int? = null,
    @Json(name = "cleaningOptionId") val cleaningOptionId: UUID? = null,
)

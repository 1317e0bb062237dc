/*
 * Moshi model for one cleaning option: a CleaningOptionTypes value and a BigDecimal fee, with
 * display text and a description template, plus minimum and maximum bed counts that default to
 * null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertyCleaningOption (

    @Json(name = "cleaningTypeId")
    val cleaningTypeId: CleaningOptionTypes,

    @Json(name = "cleaningFee")
    val cleaningFee: java.math.BigDecimal,

    @Json(name = "cleaningOptionId")
    val cleaningOptionId: java.util.UUID,

    @Json(name = "displayText")
    val displayText: kotlin.String,

    @Json(name = "descriptionTemplate")
    val descriptionTemplate: kotlin.String,

    @Json(name = "minNumberBeds")
    val minNumberBeds: kotlin.Int? = null,

    @Json(name = "maxNumberBeds")
    val maxNumberBeds: kotlin.Int? = null

)

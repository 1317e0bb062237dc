/*
 * One year's rental data for the owner group and for the property, where either part may be null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json


data class RentalYear (

    @Json(name = "year")
    val year: kotlin.Int,

    @Json(name = "ownerGroupData")
    val ownerGroupData: SrcApiModelsRentalDashboardRentalYearRentalData? = null,

    @Json(name = "propertyData")
    val propertyData: SrcApiModelsRentalDashboardRentalYearRentalData? = null

)

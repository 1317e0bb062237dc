/*
 * Counts of vacant and rented nights, mapped by Moshi from JSON keys.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json


data class RentalNightsStats (

    @Json(name = "vacantNights")
    val vacantNights: kotlin.Int,

    @Json(name = "rentedNights")
    val rentedNights: kotlin.Int

)

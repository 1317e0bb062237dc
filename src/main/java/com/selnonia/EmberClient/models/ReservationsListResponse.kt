/*
 * Response body holding a list of APIReservation under the reservations key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json


data class ReservationsListResponse (

    @Json(name = "reservations")
    val reservations: kotlin.collections.List<APIReservation>

)

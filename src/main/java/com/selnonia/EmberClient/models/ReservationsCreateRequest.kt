/*
 * Request body wrapping one CreateReservation under the reservations JSON key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json


data class ReservationsCreateRequest (

    @Json(name = "reservations")
    val reservations: CreateReservation

)

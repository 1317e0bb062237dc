/*
 * Response body wrapping one APIReservation under the reservations JSON key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json


data class ReservationsGetResponse (

    @Json(name = "reservations")
    val reservations: APIReservation

)

/*
 * Wraps one UpdateReservation object under the JSON key reservations.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class ReservationsUpdateRequest (

    @Json(name = "reservations")
    val reservations: UpdateReservation

)

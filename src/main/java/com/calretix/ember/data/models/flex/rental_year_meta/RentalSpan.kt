/*
 * Pairs the first and last rented nights of one stay.
 */
package com.calretix.ember.data.models.flex.rental_year_meta

import java.time.LocalDate

data class RentalSpan(val start: LocalDate, val end: LocalDate) {
    val checkIn: LocalDate = start
    /**
     * Check-out is the day after the last night, so an end on the 3rd gives a check-out on the
     * 4th.
     */
    val checkOut: LocalDate = end.plusDays(1)
}

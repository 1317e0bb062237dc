/*
 * Groups a rental year's rented and unrented nights with the spans those nights form; the unrented
 * list may be null.
 */
package com.calretix.ember.data.models.flex.rental_year_meta

import java.time.LocalDate

data class RentalYearMeta(
    val unrentedNights: List<LocalDate>?,
    val rentedNights: List<LocalDate>,
    val rentalSpans: List<RentalSpan>
)

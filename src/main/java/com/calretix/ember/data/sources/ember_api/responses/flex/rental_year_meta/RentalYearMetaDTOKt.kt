/*
 * Converts one rental year's response into RentalYearMeta by parsing each night string with toDate
 * and mapping each span through toRentalSpan, keeping list order.
 */
@file:JvmName("RentalYearMetaDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta

import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta
import com.calretix.ember.extensions.string.toDate

fun RentalYearMetaDTO.toRentalYearMeta(): RentalYearMeta {
    // A null list stays null rather than becoming empty.
    val unrentedNights = unrented_nights?.map { it.toDate() }
    val rentedNights = rented_nights.map { it.toDate() }
    val rentalSpans = rental_spans.map { it.toRentalSpan() }

    return RentalYearMeta(unrentedNights = unrentedNights,
                          rentedNights = rentedNights,
                          rentalSpans = rentalSpans)
}

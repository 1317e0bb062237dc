/*
 * Parses a RentalSpanDTO's start and end strings with toDate to build a RentalSpan.
 */
@file:JvmName("RentalSpanDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta

import com.calretix.ember.data.models.flex.rental_year_meta.RentalSpan
import com.calretix.ember.extensions.string.toDate

fun RentalSpanDTO.toRentalSpan(): RentalSpan = RentalSpan(
    start = start.toDate(), end = end.toDate()
)

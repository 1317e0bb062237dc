package com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta

/**
 * One rented span of a rental year, both ends as date strings.
 */
data class RentalSpanDTO(
    val start: String,
    val end: String,
)

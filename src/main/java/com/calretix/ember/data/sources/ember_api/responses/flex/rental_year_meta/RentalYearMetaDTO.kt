/*
 * Response shape for one rental year, where unrented_nights may be missing but the other two lists
 * are required.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta

data class RentalYearMetaDTO(val unrented_nights: List<String>?,
                             val rented_nights: List<String>,
                             val rental_spans: List<RentalSpanDTO>)

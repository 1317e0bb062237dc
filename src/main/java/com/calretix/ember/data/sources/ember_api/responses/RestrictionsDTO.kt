/*
 * Bundles six two-level, string-keyed maps of limits with three plain integer settings.
 */
package com.calretix.ember.data.sources.ember_api.responses

data class RestrictionsDTO(
    val holiday_exceptions: Map<String, Map<String, Int>>,
    val holiday_restrictions: Map<String, Map<String, HolidayRestrictionDTO>>,
    val max_nights_bookable: Map<String, Map<String, Int>>,
    val max_nights_per_year: Map<String, Map<String, Int>>,
    val max_stays: Map<String, Map<String, Int>>,
    val max_stays_per_booking: Map<String, Map<String, Int>>,
    val stay_length_nights: Int,
    val change_penalty_nights: Int,
    val last_minute_threshold: Int
)

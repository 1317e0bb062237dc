/*
 * A named holiday whose start and end dates are raw strings.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

data class HolidayDTO(
    val end: String,
    val name: String,
    val start: String
)

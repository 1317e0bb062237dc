/*
 * Pairs a nights value with start and end date strings.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

data class NightsRestrictionDTO(
    val nights: Int,
    val start: String,
    val end: String
)

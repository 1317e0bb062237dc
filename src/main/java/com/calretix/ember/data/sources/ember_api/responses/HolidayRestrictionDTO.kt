/*
 * Groups three integer limits with a nullable flag that may be absent.
 */
package com.calretix.ember.data.sources.ember_api.responses

data class HolidayRestrictionDTO(
    val max_hold: Int,
    val max_calendar: Int,
    val extra: Int,
    val within_12: Boolean?
)

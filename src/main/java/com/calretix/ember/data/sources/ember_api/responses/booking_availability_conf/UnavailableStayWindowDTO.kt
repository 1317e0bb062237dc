/*
 * Holds one unavailable stay window: a numeric type code, a message, start and end date strings
 * and an optional stay id.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

data class UnavailableStayWindowDTO(
        val type: Int,
        val message: UnavailableStayWindowMessageDTO,
        val start: String,
        val end: String,
        val stay_id: String?
)

/*
 * Carries a stay window message's title, body and optional learn-more text.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

data class UnavailableStayWindowMessageDTO(
        val title: String,
        val body: String,
        val learn_more: String?
)

/*
 * Holds concierge contact details as received; any field may be missing.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

data class ConciergeDTO(
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null
)

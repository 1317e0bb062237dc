/*
 * Holds a checklist status as a nullable string rather than an enum.
 */
package com.calretix.ember.data.sources.ember_api.requests.stay_checklist

data class UpdateStayChecklistDTO(
    val status: String?
)

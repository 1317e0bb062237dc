/*
 * Wraps a night-update response. Both lists are nullable, so callers must handle either being
 * absent.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.week

data class UpdateNightSegmentsResponseDTO(
    val weeks: List<WeekDTO>?,
    val stays: List<StayMetaDTO>?,
) {
    data class StayMetaDTO(
        val _id: String,
    )
}

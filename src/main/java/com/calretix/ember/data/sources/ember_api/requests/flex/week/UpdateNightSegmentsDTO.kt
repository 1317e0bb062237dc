/*
 * Wraps the list of segment entries sent as night_segments.
 */
package com.calretix.ember.data.sources.ember_api.requests.flex.week

data class UpdateNightSegmentsDTO(val night_segments: List<UpdateNightSegmentsSegmentDTO>) {
}

/*
 * One segment's optional cleaning option code plus its nights.
 */
package com.calretix.ember.data.sources.ember_api.requests.flex.week

data class UpdateNightSegmentsSegmentDTO(val clean_opt: Int?,
                                         val nights: List<UpdateNightSegmentsNightDTO>
) {
}

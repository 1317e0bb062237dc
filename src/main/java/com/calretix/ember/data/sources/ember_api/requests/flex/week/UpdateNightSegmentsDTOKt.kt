/*
 * Converts domain segments into nested request DTOs, turning each Segment into a segment entry and
 * each of its nights into a setting code with a yyyy-MM-dd date.
 */
@file:JvmName("UpdateNightSegmentsDTOKt")

package com.calretix.ember.data.sources.ember_api.requests.flex.week

import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.extensions.time.format

fun UpdateNightSegmentsDTO(segments: List<Segment>): UpdateNightSegmentsDTO {

    return UpdateNightSegmentsDTO(
        segments.map { tSegment ->
            UpdateNightSegmentsSegmentDTO(
                if (tSegment.setting == Setting.STAY) (tSegment.cleanOpt ?: CleaningOption.Type.PRO_CLEAN).rawValue else null,
                tSegment.nights.map { tNight ->
                    UpdateNightSegmentsNightDTO(
                        tNight.setting.rawValue,
                        tNight.date.format("yyyy-MM-dd")
                    )
                }
            )
        }
    )
}

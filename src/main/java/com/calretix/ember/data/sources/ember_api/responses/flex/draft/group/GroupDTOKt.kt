/*
 * Converts a GroupDTO into the Group model, parsing its dates and filling in defaults for flow
 * statuses.
 */
@file:JvmName("GroupDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex.draft.group

import com.calretix.ember.data.models.flex.draft.group.Flow
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.Group
import com.calretix.ember.extensions.string.toDate
import com.calretix.ember.extensions.string.toDateTimeOrNull
import com.calretix.ember.extensions.time.atUTC

fun GroupDTO.toGroup(): Group {
    // A date-only string that is not a date-time falls back to midnight of that day, so both forms
    // produce a date-time before atUTC.
    val start = this.start.toDateTimeOrNull() ?: this.start.toDate().atStartOfDay()
    val end = this.end.toDateTimeOrNull() ?: this.end.toDate().atStartOfDay()

    return Group(
        id = _id,
        start = start.atUTC(),
        end = end.atUTC(),
        draftPosition = draft_position,
        flow = Flow(
            wish = flow?.wish?.toFlowStatus() ?: FlowStatus.NOT_DONE,
            autoUpgrade = flow?.auto_upgrade?.toFlowStatus() ?: FlowStatus.NOT_DONE,
            weekMix = flow?.week_mix?.toFlowStatus() ?: FlowStatus.NOT_DONE
        ),
        rating = rating,
        comments = comments
    )
}

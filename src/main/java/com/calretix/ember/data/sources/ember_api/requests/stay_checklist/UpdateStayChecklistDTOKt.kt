/*
 * Builds an UpdateStayChecklistDTO from a Status enum by turning it into a lowercase underscored
 * string.
 */
@file:JvmName("UpdateStayChecklistDTOKt")

package com.calretix.ember.data.sources.ember_api.requests.stay_checklist

import com.calretix.ember.data.models.stay_checklist.Status

fun UpdateStayChecklistDTO(status: Status) = UpdateStayChecklistDTO(
    when (status) {
        Status.NOT_STARTED -> "not_started"
        Status.IN_PROGRESS -> "in_progress"
        Status.COMPLETE -> "complete"
    }
)

/*
 * Converts a raw checklist into a StayChecklist, turning the type and status strings into enums
 * and converting each category.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist

import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType

/**
 * Only the exact strings listed are accepted; any other type or status, including different
 * casing, throws Error instead of falling back.
 */
fun StayChecklistDTO.toStayChecklist() = StayChecklist(
  id = this._id,
  homeID = home_id,
  type = when (type) {
    "check_in" -> StayChecklistType.CHECK_IN
    "check_out" -> StayChecklistType.CHECK_OUT
    else -> throw Error("Unsupported checklist type: $type")
  },
  status = when (status) {
    "in_progress" -> Status.IN_PROGRESS
    "complete" -> Status.COMPLETE
    "not_started" -> Status.NOT_STARTED
    else -> throw Error("Unsupported checklist status: $status")
  },
  categories = categories.map { it.toCategory() },
)

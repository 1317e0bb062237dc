/*
 * Turns the API's checklist status text into a ChecklistStatus value without ever failing.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay

import com.calretix.ember.data.models.stay.ChecklistStatus

/**
 * Converts a String into a ChecklistStatus object
 *
 * @return The converted ChecklistStatus.
 */
fun String.toChecklistStatus(): ChecklistStatus {
    // Matching is exact and case-sensitive, so "In_Stay" or any other unlisted text falls through
    // to NOT_IN_STAY.
    return when (this) {
        "check_out_day" -> ChecklistStatus.CHECK_OUT_DAY
        "pending_check_out" -> ChecklistStatus.PENDING_CHECK_OUT
        "check_in_day" -> ChecklistStatus.CHECK_IN_DAY
        "pending_check_in" -> ChecklistStatus.PENDING_CHECK_IN
        "in_stay" -> ChecklistStatus.IN_STAY
        else -> ChecklistStatus.NOT_IN_STAY
    }
}

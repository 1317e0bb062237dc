/*
 * Builds a StayChecklist by passing each argument through unchanged, so any field can be
 * overridden by name.
 */
package com.calretix.ember.debug

import com.calretix.ember.data.models.stay_checklist.Category
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType

import java.util.UUID

/**
 * With no arguments, it gives a fresh random UUID id, homeID -1, CHECK_IN type, NOT_STARTED status
 * and no categories.
 */
fun createMockStayChecklist(
    id: String = UUID.randomUUID().toString(),
    homeID: Int = -1,
    type: StayChecklistType = StayChecklistType.CHECK_IN,
    status: Status = Status.NOT_STARTED,
    categories: List<Category> = emptyList()
) = StayChecklist(
    id = id,
    homeID = homeID,
    type = type,
    status = status,
    categories = categories
)

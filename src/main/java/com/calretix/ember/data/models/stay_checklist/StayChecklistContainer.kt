/*
 * Holds a stay's optional check-in and check-out checklists under its stayID, and lets callers
 * read or replace either one by StayChecklistType.
 */
package com.calretix.ember.data.models.stay_checklist

import com.calretix.ember.common.Identifiable

data class StayChecklistContainer(
    val stayID: String,
    val checkIn: StayChecklist? = null,
    val checkOut: StayChecklist? = null
): Identifiable<String> {

    override val id: String get() = stayID

    operator fun get(checklistType: StayChecklistType) = when(checklistType) {
        StayChecklistType.CHECK_IN -> checkIn
        StayChecklistType.CHECK_OUT -> checkOut
    }

    /**
     * Returns a new container with the other checklist kept; passing null clears that slot.
     */
    fun copyByType(checklistType: StayChecklistType, checklist: StayChecklist?): StayChecklistContainer {
        return when(checklistType) {
            StayChecklistType.CHECK_IN -> copy(checkIn = checklist)
            StayChecklistType.CHECK_OUT -> copy(checkOut = checklist)
        }
    }
}

/*
 * Offers a choice between keeping overlapping stays separate or merging them into one, and
 * computes both lists once at construction; selectedStays returns the list that matches the
 * current selection.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.data.models.home.CleaningOption

data class OverlappingStaysStepState(
    val stay: StaySegment,
    val overlappingStays: List<StaySegment>
) {
    enum class Selection {
        SEPARATE, MERGE
    }

    /**
     * Held in Compose state, so anything reading selection or selectedStays recomposes when it
     * changes; because it is declared outside the constructor, copy resets it to SEPARATE.
     */
    private val selectionState = mutableStateOf(Selection.SEPARATE)
    var selection: Selection
        get() = selectionState.value
        set(value) { selectionState.value = value }

    // Only the last stay keeps a cleaning, upgraded to a pro clean.
    val separateStays = overlappingStays
        .sortedBy { it.checkIn }
        .mapIndexed { i, it ->
            if (i < overlappingStays.size - 1) {
                it
            } else {
                // This is the stay with the latest check-in after sorting; a null cleaning stays
                // null, and any other cleaning becomes PRO_CLEAN.
                it.copy(
                    cleanOpt = if (it.cleanOpt == null) null else CleaningOption.Type.PRO_CLEAN
                )
            }
        }

    /**
     * Builds one stay from the earliest check-in to the latest check-out, taking the cleaning, ID
     * and pets from stay; for example, stays 3–5 and 4–8 give 3–8, and empty input gives an empty
     * list.
     */
    val mergedStays = run {
        val minCheckIn = overlappingStays.minByOrNull { it.checkIn }?.checkIn
        val maxCheckOut = overlappingStays.maxByOrNull { it.checkOut }?.checkOut
        if (minCheckIn != null && maxCheckOut != null) {
            listOf(
                StaySegment(
                    checkIn = minCheckIn,
                    checkOut = maxCheckOut,
                    cleanOpt = stay.cleanOpt,
                    stayID = stay.stayID,
                    petsIncluded = stay.petsIncluded
                )
            )
        } else {
            emptyList()
        }
    }

    val selectedStays: List<StaySegment>
        get() = when (selection) {
            Selection.SEPARATE -> separateStays
            Selection.MERGE -> mergedStays
        }

}

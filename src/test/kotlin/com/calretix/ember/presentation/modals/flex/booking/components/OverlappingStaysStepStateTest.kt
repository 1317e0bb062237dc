/*
 * Checks how OverlappingStaysStepState arranges an edited stay and the stays it overlaps. By
 * default the stays stay separate: they are sorted by date, and only the last one's cleaning is
 * raised to a full pro clean. With the MERGE selection, the state yields one stay that spans every
 * input and keeps the edited stay's ID, cleaning and pets choices.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.data.models.home.CleaningOption
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** J33/J34: overlapping stays are kept apart (one pro clean at the end) or merged into the edited stay. */
class OverlappingStaysStepStateTest {
    /**
     * Every date falls in March 2030, so a day number alone names a date.
     */
    private fun d(day: Int) = LocalDate.of(2030, 3, day)
    private val lite = CleaningOption.Type.PRO_CLEAN_LITE
    /**
     * The edited stay, "new", runs from the 1st to the 9th with the lite clean and pets included;
     * its choices are what merging keeps.
     */
    private val edited = StaySegment(d(1), d(9), "new", lite, petsIncluded = true)

    @Test
    fun separateStaysAreInDateOrderAndOnlyTheLastGetsAProClean() {
        // The overlapping stays are given in reverse order, so the assertion below shows that
        // sorting happens.
        val state = OverlappingStaysStepState(
            stay = edited,
            overlappingStays = listOf(StaySegment(d(5), d(9), "b", lite), StaySegment(d(1), d(4), "a", lite)),
        )
        assertEquals(listOf("a", "b"), state.separateStays.map { it.stayID })
        // "a" keeps the lite clean, and "b", being last, is raised from lite to a full pro clean.
        assertEquals(listOf(lite, CleaningOption.Type.PRO_CLEAN), state.separateStays.map { it.cleanOpt })
        // With no selection made, the selected stays are the separate ones.
        assertEquals(state.separateStays, state.selectedStays)

        // A last stay with no cleaning keeps none
        val noCleaning = OverlappingStaysStepState(edited, listOf(StaySegment(d(1), d(4), "a", lite), StaySegment(d(5), d(9), "b", null)))
        assertEquals(null, noCleaning.separateStays.last().cleanOpt)
    }

    @Test
    fun mergingSpansAllStaysWithTheEditedStaysChoices() {
        // "a" runs from the 1st to the 4th and "b" from the 3rd to the 12th, so the merged span is
        // the 1st to the 12th.
        val state = OverlappingStaysStepState(
            stay = edited,
            overlappingStays = listOf(StaySegment(d(3), d(12), "b", null), StaySegment(d(1), d(4), "a", CleaningOption.Type.PRO_CLEAN)),
        )
        state.selection = OverlappingStaysStepState.Selection.MERGE
        // The merged stay ignores "a"'s PRO_CLEAN and "b"'s null cleaning, taking "new", the lite
        // clean and pets from the edited stay.
        assertEquals(listOf(StaySegment(d(1), d(12), "new", lite, petsIncluded = true)), state.selectedStays)
    }
}

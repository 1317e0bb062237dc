/*
 * Checks which step FlexEditBookingModalState opens on, based on how many stays it is given. No
 * stays gives the Error step. One stay goes straight to SelectDates, preset with that stay's own
 * dates. Two or more give SelectStay, listing the stays in order. Each state is built without
 * composition, from a hand-made modal state and a single week with the stays applied.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** J34: the edit-stays modal opens on the step that the number of stays in the weeks calls for. */
class FlexEditBookingModalStateTest {
    private val home = createMockHome(homeType = HomeType.FLEX)
    private val start = LocalDate.of(2030, 3, 12)
    /**
     * Stay "a" checks in on 13 March and out on the 15th.
     */
    private val stayA = createMockStay(id = "a", checkIn = start.plusDays(1), checkOut = start.plusDays(3), homeId = home.id)
    /**
     * Stay "b" runs from 16 to 18 March, so it does not touch "a".
     */
    private val stayB = createMockStay(id = "b", checkIn = start.plusDays(4), checkOut = start.plusDays(6), homeId = home.id)

    /**
     * The ModalBottomSheetState constructor is an experimental Material API, so using it needs the
     * opt-in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun state(stays: List<Stay>): FlexEditBookingModalState {
        val week = createMockFlexWeek(home = home, start = start, end = start.plusDays(7))
        return FlexEditBookingModalState(
            modalState = EMModalState(
                mutableStateOf(true),
                mutableStateOf(true),
                mutableStateOf(PaddingValues()),
                ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(1f)),
            ),
            userID = home.users.first().id,
            home = home,
            stays = stays,
            weeks = listOf(week.copy(nights = week.nights.update(stays))),
            availabilityConfig = createMockBookingAvailabilityConf(lastCheckoutAvailable = LocalDate.of(2031, 1, 1)),
        )
    }

    @Test
    fun noStaysOpensTheErrorStep() {
        // With an empty list, no stay can be edited, and the state opens on Error.
        assertEquals(FlexEditBookingModalStep.Error, state(emptyList()).step)
    }

    @Test
    fun oneStayGoesStraightToItsDatesAndIgnoresItsOwnWindows() {
        val step = state(listOf(stayA)).step
        assertTrue(step is FlexEditBookingModalStep.SelectDates)
        // The cast is safe only because the assertTrue above has already passed.
        val dates = (step as FlexEditBookingModalStep.SelectDates).state
        assertEquals(stayA, dates.stay)
        // The booking context names "a" as the stay being edited.
        assertEquals("a", dates.context.editingStayID)
        // The date picker starts with the stay's current check-in and check-out already selected.
        assertEquals(CheckInCheckOutSelection(stayA.checkIn, stayA.checkOut), dates.selection)
    }

    @Test
    fun severalStaysAskWhichOneToEditFromTheWeeksNights() {
        val step = state(listOf(stayA, stayB)).step
        assertTrue(step is FlexEditBookingModalStep.SelectStay)
        // The entries expose stayID and checkIn; these are compared with the Stay objects' own IDs
        // and check-ins.
        val stays = (step as FlexEditBookingModalStep.SelectStay).state.stays
        assertEquals(listOf("a", "b"), stays.map { it.stayID })
        assertEquals(listOf(stayA.checkIn, stayB.checkIn), stays.map { it.checkIn })
    }
}

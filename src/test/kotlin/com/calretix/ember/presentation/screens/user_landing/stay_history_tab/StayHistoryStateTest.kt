/*
 * Checks the counts and groups that StaysScreenState and StayHistoryListState derive from a fixed
 * set of homes, stays and availability configs, all dated relative to today. The stays are listed
 * out of date order, so any ordering in the results comes from the states.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.StayHistoryListState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class StayHistoryStateTest {
    private val today = LocalDate.now()
    private val homes = listOf(
        createMockHome(id = 1, homeType = HomeType.LIMITED),
        createMockHome(id = 2, homeType = HomeType.MANAGED),
    )
    /**
     * current spans today, soon and later are upcoming, past has ended, and cancelled falls in the
     * future but is cancelled.
     */
    private val current = createMockStay(id = "current", homeId = 1, checkIn = today.minusDays(1), checkOut = today.plusDays(1))
    /**
     * A stayCount of 2 makes soon count as two booked stays.
     */
    private val soon = createMockStay(id = "soon", homeId = 2, checkIn = today.plusDays(5), checkOut = today.plusDays(8), stayCount = 2)
    private val later = createMockStay(id = "later", homeId = 1, checkIn = today.plusDays(30), checkOut = today.plusDays(32))
    private val past = createMockStay(id = "past", homeId = 2, checkIn = today.minusDays(20), checkOut = today.minusDays(18))
    private val cancelled = createMockStay(id = "cancelled", homeId = 1, status = Status.CANCELLED, checkIn = today.plusDays(9), checkOut = today.plusDays(10))
    private val stays = listOf(later, past, cancelled, soon, current)
    /**
     * Stays available by home id: 2 for home 1 and 3 for home 2.
     */
    private val confs = mapOf(
        1 to createMockBookingAvailabilityConf(staysAvailable = 2),
        2 to createMockBookingAvailabilityConf(staysAvailable = 3),
    )

    @Test
    fun headerCountsFollowTheSelectedHomeOrAllHomes() {
        // A null selection covers all homes.
        val all = StaysScreenState(null, homes, stays, confs)
        // Cancelled and past stays don't count; a stayCount of 0 counts as one.
        assertEquals(1 + 2 + 1, all.bookedStaysCount)
        // With all homes selected, available stays add up over both configs: 2 + 3.
        assertEquals(5, all.availableStaysCount)

        val first = StaysScreenState(1, homes, stays, confs)
        assertEquals(homes[0], first.selectedHome)
        // Home 1 has current and later, one each, so 2 are booked, and its config gives 2
        // available.
        assertEquals(2, first.bookedStaysCount)
        assertEquals(2, first.availableStaysCount)

        // An id that matches no home gives no selected home.
        assertEquals(null, StaysScreenState(99, homes, stays, confs).selectedHome)
    }

    @Test
    fun listGroupsStaysByTodayAndKeepsCancelledApart() {
        val state = StayHistoryListState(today = today, homes = homes, stays = stays)

        assertEquals(listOf(current), state.currentStays)
        // Upcoming stays come in check-in order, soon before later, although the input lists later
        // first.
        assertEquals(listOf(soon, later), state.upcomingStays)
        assertEquals(listOf(past), state.pastStays)
        assertEquals(listOf(cancelled), state.cancelledStays)
        // With no home selected, each stay card shows its home.
        assertTrue(state.showHomeOnStayCards)
        // Once a home is selected, the cards leave the home out.
        assertFalse(StayHistoryListState(today = today, selectedHome = homes[0], homes = homes).showHomeOnStayCards)
    }
}

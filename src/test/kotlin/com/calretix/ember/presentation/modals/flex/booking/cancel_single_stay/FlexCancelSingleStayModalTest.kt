/*
 * Confirms a single flex stay's cancellation and checks what the modal saves and shows. The week
 * holds two stays, and the test captures the segments the modal hands to saveSegments. It then
 * reads the modal's state after the click: that state must have moved to the Success step,
 * carrying the stay as cancelled by the given user, with loading cleared.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay

import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.components.rememberEMModalState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** J35: confirming cancels only this stay: its nights go back to rent, and the modal shows it cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlexCancelSingleStayModalTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun confirmingRentsOutTheStaysNightsAndShowsItCancelled() {
        val home = createMockHome(homeType = HomeType.FLEX)
        // A fixed date keeps the night arithmetic below stable: the week starts on 12 March 2030.
        val start = LocalDate.of(2030, 3, 12)
        // The cancelled stay occupies the nights of 13, 14 and 15 March.
        val stay = createMockStay(id = "s", checkIn = start.plusDays(1), checkOut = start.plusDays(4), homeId = home.id)
        // The other stay occupies the nights of 17 and 18 March. After cancelling, nights 12 to 16
        // form the five RENT nights, and nights 17 and 18 are the two STAY nights.
        val other = createMockStay(id = "o", checkIn = start.plusDays(5), checkOut = start.plusDays(7), homeId = home.id)
        // The week spans seven nights, 12 through 18 March.
        val week = createMockFlexWeek(home = home, start = start, end = start.plusDays(7))
        // The week's nights are rebuilt through update with both stays, so the modal starts from a
        // week that holds them.
        val weeks = listOf(week.copy(nights = week.nights.update(listOf(stay, other))))
        // Stays null until saveSegments is called, so the !! below fails the test if nothing was
        // saved.
        var saved: List<Segment>? = null
        // Assigned inside composition, so the test can read the same state object the modal
        // mutates.
        lateinit var state: FlexCancelSingleStayModalState

        compose.setContent {
            val modalState = rememberEMModalState()
            // remember keeps one state instance across recompositions; without it, the captured
            // reference could go stale.
            state = remember {
                FlexCancelSingleStayModalState(
                    modalState = modalState,
                    userID = "user-1",
                    home = home,
                    stay = stay,
                    weeks = weeks,
                    stays = listOf(stay, other),
                    availabilityConfig = createMockBookingAvailabilityConf(lastCheckoutAvailable = LocalDate.of(2031, 1, 1)),
                )
            }
            // Records the segments and answers with the unchanged weeks and an empty list.
            FlexCancelSingleStayModal(state = state, saveSegments = { saved = it; weeks to emptyList() })
        }
        compose.onNodeWithText("Confirm cancellation").performClick()
        compose.waitForIdle()

        // Five rented nights up to the other stay, whose two nights stay booked
        assertEquals(listOf(Setting.RENT to 5, Setting.STAY to 2), saved!!.map { it.setting to it.nights.size })
        // The cast throws if the step is anything but Success, which fails the test.
        val success = state.step as FlexCancelSingleStayModalStep.Success
        assertEquals(Status.CANCELLED, success.state.stay.status)
        assertEquals("user-1", success.state.stay.cancelledBy)
        // Loading must be cleared once the save has returned.
        assertEquals(false, state.loading)
    }
}

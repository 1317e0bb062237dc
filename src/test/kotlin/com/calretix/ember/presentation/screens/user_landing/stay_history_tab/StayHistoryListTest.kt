/*
 * Composes StayHistoryList with one past stay and one cancelled stay for a single home and clicks
 * two controls. "Book a stay" is offered because no stay is upcoming, and the Canceled tab
 * switches the state to cancelled stays.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.StayHistoryList
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.StayHistoryListState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StayHistoryListTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun withNoUpcomingStaysBookAStayIsOfferedAndTheCanceledTabShowsCancelledStays() {
        // Stays are dated relative to the real current date, so their grouping holds on any day
        // the test runs.
        val today = LocalDate.now()
        val state = StayHistoryListState(
            today = today,
            homes = listOf(createMockHome(id = 1)),
            stays = listOf(
                createMockStay(homeId = 1, checkIn = today.minusDays(20), checkOut = today.minusDays(18)),
                createMockStay(homeId = 1, status = Status.CANCELLED, checkIn = today.minusDays(9), checkOut = today.minusDays(8)),
            ),
        )
        // Counts bookAStayOnClick calls.
        var bookings = 0
        compose.setContent { StayHistoryList(state = state, bookAStayOnClick = { bookings++ }) }

        compose.onNodeWithText("Book a stay").performClick()
        compose.onNodeWithText("Canceled").performClick()
        // Waits for the tab change to settle before reading the state.
        compose.waitForIdle()

        assertEquals(1, bookings)
        // The tab click writes showCancelled on the state object itself, so the test reads it
        // directly.
        assertTrue(state.showCancelled)
    }
}

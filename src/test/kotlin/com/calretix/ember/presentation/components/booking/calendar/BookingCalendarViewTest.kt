/*
 * Composes the full booking calendar over a limited-home context and checks that tapping a day
 * calls the check-in callback with that day's date. now is fixed to 5 March 2030, so every run
 * sees the same months. The availability runs to 30 June 2030, which is after the tapped day.
 */
package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingValidator
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockRestrictionsConf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingCalendarViewTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tappingADayOfTheFirstMonthReportsItAsTheCheckIn() {
        // The first month shown is the month of now; its 20th is tapped
        val now = LocalDate.of(2030, 3, 5)
        val home = createMockHome()
        val context = LimitedHomeBookingContext(
            now = now,
            user = home.users.first(),
            home = home,
            restrictionsConfig = createMockRestrictionsConf(),
            availabilityConfig = createMockBookingAvailabilityConf(lastCheckoutAvailable = LocalDate.of(2030, 6, 30)),
            validationConfig = ValidationConf(),
        )
        // Records each date that the check-in callback receives. No check-out or restriction
        // callback is passed to the state.
        val checkIns = mutableListOf<LocalDate?>()

        compose.setContent {
            BookingCalendar(
                state = BookingCalendarState(
                    data = rememberBookingCalendarData(context),
                    validator = LimitedHomeBookingValidator(context),
                    checkInOnClick = { checkIns += it },
                )
            )
        }
        // Several months may each show a "20". onFirst picks the earliest composed one, March's,
        // which falls after now.
        compose.onAllNodesWithText("20").onFirst().performClick()

        // Exactly one check-in must be reported, and it must be the tapped day.
        assertEquals(listOf<LocalDate?>(LocalDate.of(2030, 3, 20)), checkIns)
    }
}

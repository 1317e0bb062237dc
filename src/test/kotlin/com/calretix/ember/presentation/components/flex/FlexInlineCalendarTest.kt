/*
 * Drives FlexInlineCalendar under Robolectric, taps day numbers by their text and records every
 * selection the calendar hands to onSelectionChange. Both tests share one booking context covering
 * a single week. The first test writes each change back into the selection it passes in, so a
 * second tap builds on the first. The second test checks that taps produce no change when editing
 * is not turned on.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexInlineCalendarTest {
    @get:Rule
    val compose = createComposeRule()

    // A week in the middle of a month, so each day number shows once
    private val start = LocalDate.of(2030, 3, 12)
    /**
     * The context's now lies two months before the week, and the last available checkout is the
     * end of 2030, well after the tapped days.
     */
    private val context = FlexHomeBookingContext(
        now = LocalDate.of(2030, 1, 10),
        start = start,
        end = start.plusDays(7),
        home = createMockHome(),
        availabilityConfig = createMockBookingAvailabilityConf(lastCheckoutAvailable = LocalDate.of(2030, 12, 31)),
    )

    @Test
    fun whileEditingTwoTapsSelectARangeInDateOrder() {
        val changes = mutableListOf<CheckInCheckOutSelection>()
        // The selection is kept in Compose state, so the assignment in onSelectionChange
        // recomposes the calendar with the first pick before the second tap. Without this, each
        // tap would see a null selection.
        var selection by mutableStateOf<CheckInCheckOutSelection?>(null)
        compose.setContent {
            FlexInlineCalendar(
                selection = selection,
                isEditing = true,
                context = context,
                onSelectionChange = { changes += it; selection = it },
            )
        }

        compose.onNodeWithText("16").performClick()
        // Tapping 16 and then the earlier 13 gives check-in 16 with no check-out, then check-in 13
        // and check-out 16, as the expected list below shows.
        compose.onNodeWithText("13").performClick()

        assertEquals(
            listOf(
                CheckInCheckOutSelection(LocalDate.of(2030, 3, 16), null),
                CheckInCheckOutSelection(LocalDate.of(2030, 3, 13), LocalDate.of(2030, 3, 16)),
            ),
            changes
        )
    }

    @Test
    fun tapsAreIgnoredWhenNotEditing() {
        val changes = mutableListOf<CheckInCheckOutSelection>()
        compose.setContent {
            // isEditing and selection are left at their defaults, which this test expects to leave
            // taps without effect.
            FlexInlineCalendar(context = context, onSelectionChange = { changes += it })
        }

        compose.onNodeWithText("16").performClick()

        assertEquals(emptyList<CheckInCheckOutSelection>(), changes)
    }
}

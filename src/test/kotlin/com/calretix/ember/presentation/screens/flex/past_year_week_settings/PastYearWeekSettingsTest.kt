/*
 * Renders one collapsed list item for a 2020 flex week and taps its "Rent" choice. Because the
 * week is in the past, the only expected result is a single notification saying past designations
 * cannot be modified.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.components.ListItem
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.components.ListItemData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PastYearWeekSettingsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun choosingASettingOnAPastWeekOnlyShowsThatItCannotBeModified() {
        val home = createMockHome()
        // A week in 2020 is always in the past when this test runs.
        val weeks = listOf(createMockFlexWeek(home = home, year = 2020, start = LocalDate.of(2020, 3, 10)))
        val presenter = EMNotificationPresenter()
        compose.setContent {
            // Collapsed, so the test checks that the item still shows the "Rent" choice for the
            // tap below.
            ListItem(
                notificationPresenter = presenter,
                data = ListItemData(
                    weeks = weeks,
                    context = FlexHomeBookingContext(home = home, weeks = weeks, availabilityConfig = createMockBookingAvailabilityConf()),
                ),
                expanded = false,
            )
        }

        compose.onNodeWithText("Rent").performClick()

        // single() fails unless the tap produced exactly one notification.
        val shown = presenter.notifications.single().data
        // Title and body are compared as a pair, so one assertion checks both.
        assertEquals("Past week" to "Past week designations cannot be modified.", shown.title to shown.body)
    }
}

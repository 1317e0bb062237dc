/*
 * Checks that the week setup screen's Next button follows the weeks passed in. While one picked
 * block lacks its week, Next is disabled; once every picked block has one, it is enabled and a
 * click reaches nextOnClick. The weeks are held in Compose snapshot state outside setContent, so
 * reassigning them recomposes the screen without setting content again.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetupWeeksScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun nextIsEnabledOnlyOnceEveryPickedBlockHasItsWeek() {
        val home = createMockHome(primaryImage = "")
        val draft = createMockFlexDraft(home, weekStart = LocalDate.of(2030, 1, 1))
            .mockSelectAllPicks(home.users.first())
        // One week per block that has a pick number; blocks without a pick get none and should not
        // affect the button.
        val pickedWeeks = draft.blocks.orEmpty().filter { it.pickNumber != null }.map { createMockFlexWeek(home, it) }
        // drop(1) leaves exactly one picked block without a week, the smallest gap that should
        // keep Next disabled.
        var weeks by mutableStateOf(pickedWeeks.drop(1))
        var nextClicks = 0
        compose.setContent {
            FlexSetupWeeksScreen(
                home = home,
                draft = draft,
                weeks = weeks,
                availabilityConfig = createMockBookingAvailabilityConf(),
                nextOnClick = { nextClicks++ },
            )
        }

        compose.onNodeWithText("Next").assertIsNotEnabled()
        // Writing the snapshot state triggers recomposition, and the next node lookup waits for
        // it.
        weeks = pickedWeeks
        compose.onNodeWithText("Next").assertIsEnabled().performClick()

        // Exactly one click, so the enabled button fires its callback once and not on
        // recomposition.
        assertEquals(1, nextClicks)
    }
}

/*
 * Tests a single list item of the week setup step on its own. The item gets one block with no
 * weeks yet, a fixed current date ahead of that block, and a notification presenter the test keeps
 * so it can read back what was posted. A tap on Rent should send every night of the block as rent,
 * and a throwing update should post the update-failed message.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.flex.setup_weeks.components.SetupWeeksListItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetupWeeksTest {
    @get:Rule
    val compose = createComposeRule()

    private val start = LocalDate.of(2030, 3, 12)
    /**
     * Kept as a field so assertions can read the notifications the item queued.
     */
    private val presenter = EMNotificationPresenter()

    /**
     * Each test sets content once with its own updateNights. With an empty weeks list the block
     * has no saved setting yet.
     */
    private fun setItem(updateNights: suspend (List<Night>) -> Unit) = compose.setContent {
        SetupWeeksListItem(
            blocks = listOf(createMockFlexDraftBlock(id = 1, start = start)),
            weeks = listOf(),
            now = LocalDate.of(2030, 1, 10),
            checkingMeta = createMockHome().checkingMeta,
            availabilityConfig = createMockBookingAvailabilityConf(),
            notificationPresenter = presenter,
            updateNights = updateNights,
        )
    }

    @Test
    fun rentOnAnUnsetBlockSendsEveryNightOfTheBlockAsRent() {
        val sent = mutableListOf<List<Night>>()
        setItem { sent += it }

        compose.onNodeWithText("Rent").performClick()
        compose.waitForIdle()

        // 0..6 yields seven nights, from the block start through six days later, each marked RENT,
        // all sent in one call.
        assertEquals(listOf((0L..6L).map { Night(start.plusDays(it), Setting.RENT) }), sent)
    }

    @Test
    fun aFailedUpdateShowsTheUpdateFailedMessage() {
        // The update throws, and the test only passes if the item handles the exception itself
        // instead of letting it escape the click.
        setItem { throw IllegalStateException("offline") }

        compose.onNodeWithText("Stay").performClick()
        compose.waitForIdle()

        // single() also fails if no notification, or more than one, was posted.
        assertEquals("Unable to update your selected option, please try again.", presenter.notifications.single().data.body)
    }
}

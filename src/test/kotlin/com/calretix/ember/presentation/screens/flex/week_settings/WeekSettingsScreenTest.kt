/*
 * Renders the week settings screen on its Wish List tab with one block and one wish for a draft
 * year the home has completed. The delegate records wish creation and deletion and can make
 * deletion throw. The tests check that the tab offers a new wish for that year, and that removing
 * the selected wish calls delete and posts the delete error through the presenter.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.EMNotificationPresenter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeekSettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * 2030 is listed as a completed draft year, which the first test expects to produce the
     * add-wish button for that year.
     */
    private val home = createMockHome(primaryImage = "", completedFlexDraftYears = listOf(2030))
    /**
     * ID 7 matches the wish's target, and this block's start is the "Mar 12" label the second test
     * taps.
     */
    private val block = createMockFlexBlock(id = 7, start = LocalDate.of(2030, 3, 12))
    private val wish = createMockFlexWish(id = "wish-1", homeID = home.id, year = 2030, targetBlockID = 7)
    private val presenter = EMNotificationPresenter()
    private val calls = mutableListOf<String>()

    /**
     * deleteFails makes deleteWish throw after it has recorded the call, so the attempt is logged
     * either way.
     */
    private fun delegate(deleteFails: Boolean) = object : FlexWeekSettingsScreenDelegate {
        override fun onBackClick() {}
        override fun openPastYearWeeksScreen(year: Int) {}
        // error() throws if called; neither test changes nights.
        override suspend fun updateNightSegments(year: Int, segments: List<Segment>): Pair<List<Week>, List<Stay>> = error("unused")
        override suspend fun updateAutoUpgradeSettings(updates: List<Pair<WeekID, Boolean>>) {}
        override fun openCreateWishModal(year: Int) { calls += "create $year" }
        override fun openEditWishModal(wish: Wish) {}
        override suspend fun deleteWish(id: String) {
            calls += "delete $id"
            if (deleteFails) throw IllegalStateException("offline")
        }
        override fun openEditCleaningPreferenceModal(stay: Stay) {}
        override fun openCreateStayModal(weeks: List<Week>) {}
        override fun openEditStayModal(weeks: List<Week>) {}
    }

    /**
     * Sets content and switches to the Wish List tab, then waits so the tab's content is laid out
     * before the tests look for it.
     */
    private fun openWishListTab(deleteFails: Boolean = false) {
        compose.setContent {
            FlexWeekSettingsScreen(
                userID = home.users.first().id,
                home = home,
                availabilityConf = createMockBookingAvailabilityConf(),
                drafts = mapOf(),
                weeks = listOf(),
                stays = listOf(),
                wishlists = mapOf(2030 to listOf(wish)),
                blocks = mapOf(2030 to listOf(block)),
                notificationPresenter = presenter,
                delegate = delegate(deleteFails),
            )
        }
        compose.onNodeWithText("Wish List").performClick()
        compose.waitForIdle()
    }

    @Test
    fun theWishListTabOffersANewWishForACompletedDraftYear() {
        openWishListTab()

        compose.onNodeWithText("Add 2030 Wish List Week").performClick()

        // Exactly one creation request, for the completed year.
        assertEquals(listOf("create 2030"), calls)
    }

    @Test
    fun removingASelectedWishDeletesItAndAFailureShowsTheDeleteError() {
        openWishListTab(deleteFails = true)

        // A click on the wish's week selects it, which makes Remove available.
        compose.onNodeWithText("Mar 12").performClick()
        compose.onNodeWithText("Remove").performClick()
        compose.waitForIdle()

        // Delete is attempted once, and the screen catches the failure and posts exactly one
        // notification with the delete error text.
        assertEquals(listOf("delete wish-1"), calls)
        assertEquals(
            "Something went wrong while trying to delete wish, please try again.",
            presenter.notifications.single().data.body,
        )
    }
}

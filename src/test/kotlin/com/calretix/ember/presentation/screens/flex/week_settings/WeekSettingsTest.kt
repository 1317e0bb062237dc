/*
 * Drives the Flex week settings composables under Robolectric, checking what each one passes to
 * its callbacks and to the shared notification presenter. The list-item tests render a single week
 * through setWeekListItem, and each test supplies its own updateNights lambda, which either
 * records the segments sent or fails. The weeks-tab and upgrades-tab tests set their own content
 * and collect callback arguments in local lists. Each test renders once, clicks nodes found by
 * their visible text, waits for idle where a coroutine must finish, and then asserts on the
 * recorded values.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.UpgradesTab
import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.WeeksTab
import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item.ListItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Robolectric runs the compose rule on the JVM, and the config uses the plain
 * android.app.Application instead of any application class the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeekSettingsTest {
    /**
     * JUnit reads rules through a public getter, which is why the annotation targets the getter;
     * each test sets content on this rule once.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * One mock home is shared by the week builder and the list item, so the weeks' home and the
     * checkingMeta passed to ListItem come from the same object.
     */
    private val home = createMockHome()
    /**
     * JUnit creates a new test instance for each test, so this presenter starts each test with no
     * notifications, and single() on its list is valid after one failure.
     */
    private val presenter = EMNotificationPresenter()

    /**
     * Builds a week of the shared home that begins at start, with every date from datesBetween set
     * to RENT. Callers give distinct blockIDs to the weeks of one test, and autoUpgrade is off
     * unless passed.
     */
    private fun rentWeek(start: LocalDate, blockID: Int, autoUpgrade: Boolean = false) = createMockFlexWeek(
        home = home,
        year = start.year,
        blockID = blockID,
        start = start,
        autoUpgrade = autoUpgrade,
        nights = start.datesBetween(start.plusWeeks(1), false).map { Night(it, Setting.RENT) },
    )

    /**
     * Renders one ListItem for week with a fixed now and no stays. updateNights comes from the
     * test, and each stay passed to openEditCleaningPreferenceModal is appended to edited, so a
     * test can check whether the modal was requested.
     */
    private fun setWeekListItem(week: Week, updateNights: suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>, edited: MutableList<Stay>) =
        compose.setContent {
            ListItem(
                notificationPresenter = presenter,
                now = LocalDate.of(2030, 1, 10),
                stays = listOf(),
                weeks = listOf(week),
                checkingMeta = home.checkingMeta,
                availabilityConf = createMockBookingAvailabilityConf(),
                availableCleaningOptions = listOf(CleaningOption.Type.PRO_CLEAN, CleaningOption.Type.SELF_CLEAN),
                openEditCleaningPreferenceModal = { edited += it },
                updateNights = updateNights,
            )
        }

    @Test
    fun stayOnARentWeekSendsOneStaySegmentAfterThePromptAndOpensCleaningPreferences() {
        val week = rentWeek(LocalDate.of(2030, 3, 12), 1)
        val stay = createMockStay(checkIn = week.start, checkOut = week.end)
        val sent = mutableListOf<List<Segment>>()
        val edited = mutableListOf<Stay>()
        // The fake updateNights records each segment list it gets and answers with no weeks and
        // the one stay. The list item then passes that stay to the cleaning-preference callback.
        setWeekListItem(week, { sent += it; listOf<Week>() to listOf(stay) }, edited)

        // Choosing Stay only opens a confirmation prompt; nothing is sent until Continue is
        // clicked.
        compose.onNodeWithText("Stay").performClick()
        compose.onNodeWithText("Changing this to a ‘Stay’ week will create a single, 7-night stay for you.").assertExists()
        compose.onNodeWithText("Continue").performClick()
        // updateNights is a suspend call, so the test waits for idle before reading sent.
        compose.waitForIdle()

        // Expected payload: each night of the week copied with its setting changed to STAY and its
        // date kept.
        val stayNights = week.nights.map { it.copy(setting = Setting.STAY) }
        // The whole week goes out as exactly one call carrying exactly one STAY segment, with the
        // other two Segment arguments null and false.
        assertEquals(listOf(listOf(Segment(Setting.STAY, null, false, stayNights))), sent)
        // The stay returned by updateNights reaches openEditCleaningPreferenceModal once.
        assertEquals(listOf(stay), edited)
    }

    @Test
    fun aFailedWeekUpdateShowsTheUpdateErrorAndKeepsThePrompt() {
        val week = rentWeek(LocalDate.of(2030, 3, 12), 1)
        // Every update throws here. edited is a throwaway list because no modal should open.
        setWeekListItem(week, { throw IllegalStateException("offline") }, mutableListOf())

        compose.onNodeWithText("Stay").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()

        // The exception's own message is not shown. The presenter holds exactly one notification,
        // carrying the generic update error.
        assertEquals("Unable to update your week, please try again.", presenter.notifications.single().data.body)
        // Continue still exists, so the prompt stays open after the failure.
        compose.onNodeWithText("Continue").assertExists()
    }

    @Test
    fun weeksOfPastYearsShowAsYearButtonsThatOpenThatYear() {
        // Records each year passed to openPastYearWeeksScreen.
        val opened = mutableListOf<Int>()
        compose.setContent {
            WeeksTab(
                today = LocalDate.of(2030, 1, 10),
                stays = listOf(),
                weeks = listOf(rentWeek(LocalDate.of(2020, 3, 10), 1), rentWeek(LocalDate.of(2030, 3, 12), 2)),
                checkingMeta = home.checkingMeta,
                availabilityConf = createMockBookingAvailabilityConf(),
                completedFlexDraftYears = listOf(2020, 2030),
                openPastYearWeeksScreen = { opened += it },
            )
        }

        // Today's year gets a heading for its weeks, while the earlier year shows only as a
        // button.
        compose.onNodeWithText("2030 Weeks").assertExists()
        compose.onNodeWithText("2020").performClick()

        // Clicking that button passes its year, exactly once.
        assertEquals(listOf(2020), opened)
    }

    @Test
    fun upgradesTabQueuesAToggleAndSavesIt_pastWeeksOnlyWarn() {
        val past = rentWeek(LocalDate.of(2030, 3, 12), 1)
        // Today falls between the two weeks, so the first is in the past and the second is
        // upcoming.
        val future = rentWeek(LocalDate.of(2030, 5, 7), 2)
        // Each updateSettings call appends the list of week-ID and auto-upgrade pairs it saves.
        val saved = mutableListOf<List<Pair<WeekID, Boolean>>>()
        // UpgradesTab hands its bottom bar out through updateBottomBar instead of drawing it.
        // Holding that bar in snapshot state makes the Column recompose and draw it under the tab,
        // so Save can be clicked.
        var bottomBar by mutableStateOf<(@Composable () -> Unit)?>(null)
        compose.setContent {
            Column {
                UpgradesTab(
                    notificationPresenter = presenter,
                    today = LocalDate.of(2030, 4, 1),
                    weeksByYear = mapOf(2030 to listOf(past, future)),
                    completedFlexDraftYears = listOf(2030),
                    updateBottomBar = { bottomBar = it },
                    updateSettings = { saved += it },
                )
                bottomBar?.invoke()
            }
        }

        // Clicking the past week only raises a warning, while clicking the future week queues a
        // toggle.
        compose.onNodeWithText("Mar 12").performClick()
        compose.onNodeWithText("May 7").performClick()
        // Nothing is saved until Save is clicked.
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()

        assertEquals("Weeks in the past are not eligible for auto upgrade.", presenter.notifications.single().data.body)
        // There is one save call with one change: the future week set to true. rentWeek builds
        // weeks with autoUpgrade off, and the past week's click queued nothing.
        assertEquals(listOf(listOf(future.id to true)), saved)
    }
}

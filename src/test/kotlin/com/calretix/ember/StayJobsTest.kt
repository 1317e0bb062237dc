package com.calretix.ember

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.calretix.ember.presentation.MainActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.bool
import stubs.backend.int
import stubs.backend.str
import stubs.backend.today
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The stay jobs as Olivia runs them: the Stays tab, the stay modal and what opens from it, and
 * booking from the "+" button (Harbor Loft, managed; Juniper Cabin, limited). Dates are picked on the calendar by month and day; a tall screen keeps the months composed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class StayJobsTest {
    @get:Rule
    val compose = AppHost.composeRule()

    private val host = AppHost()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        try {
            if (::scenario.isInitialized) awaitNotificationsHidden()
        } finally {
            host.stop(compose)
        }
    }

    private val nextYear = LocalDate.now().year + 1

    private fun start() {
        scenario = host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        awaitText("Stays")
    }

    private fun settle() {
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
    }

    /** Taps the first node showing [text] and lets what it opens settle. */
    private fun tap(text: String) {
        compose.onAllNodesWithText(text)[0].performClick()
        settle()
    }

    /** Taps the last node showing [text]: the one drawn on top (a modal's bottom bar). */
    private fun tapLast(text: String) {
        val nodes = compose.onAllNodesWithText(text)
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        settle()
    }

    /** Waits for a call to the stand-in to come back with [text] on screen. */
    private fun awaitText(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        settle()
    }

    private fun shows(vararg texts: String) = texts.forEach { compose.onAllNodesWithText(it)[0].assertExists() }

    /** Taps day [day] of the calendar month whose header starts with [month], e.g. "January 2027". */
    private fun pickDay(month: String, day: Int) {
        val header = compose.onAllNodesWithText(month, substring = true).fetchSemanticsNodes().last().boundsInRoot
        val days = compose.onAllNodesWithText("$day")
        val index = days.fetchSemanticsNodes().withIndex()
            // a day's cell, a seventh of the month's width (not another text below, such as a count behind the modal)
            .filter { it.value.boundsInRoot.top >= header.bottom && it.value.boundsInRoot.width < header.width / 5 }
            .minBy { it.value.boundsInRoot.top }.index
        days[index].performClick()
        settle()
    }

    /** Taps [date] on the booking calendar. */
    private fun pick(date: LocalDate) = pickDay("${date.month.getDisplayName(TextStyle.FULL, Locale.US)} ${date.year}", date.dayOfMonth)

    /** [date] as the Stays tab writes it, e.g. "October 18". */
    private fun dayText(date: LocalDate) = "${date.month.getDisplayName(TextStyle.FULL, Locale.US)} ${date.dayOfMonth}"

    /**
     * The in-app notifications hide from a 7-second timer on a thread of their own; the run waits
     * them out, so that no hide lands in the next test's start.
     */
    private fun awaitNotificationsHidden() {
        Thread.sleep(7_500)
        settle()
    }

    private fun stay(id: String): JsonObject = host.backend.state.stays.single { it.str("_id") == id }

    private fun staysOf(homeID: Int) = host.backend.state.stays.filter { it.int("home_id") == homeID }

    private fun openSummerStay() {
        tap("Stays")
        tap("July 3")
    }

    @Test
    fun stayHistoryOpensAStayAndItsPenaltyNightsInfo() {
        start()
        tap("Stays")
        // The seeded past stay began 60 days ago.
        shows("Upcoming stay", "July 3", "Past", dayText(today().minusDays(60)), "Canceled")
        tap("Canceled")
        shows("+ 2 extra canceled nights")
        tap("March 10")
        shows("Canceled by", "Olivia Reyes", "Pro Clean Lite ($95)")
        tap("2 nights may count towards your allowance")
        shows("Nights may count")
        compose.onNodeWithText("2 nights were canceled within 2 days of arrival", substring = true).assertExists()
    }

    @Test
    fun bookingsOnALimitedAndAManagedHomeAreHeldAndListed() {
        start()
        // Harbor Loft in 40 days; Juniper Cabin in 50, or 10 days later where that would touch Christmas, a holiday.
        val harborIn = today().plusDays(40)
        val juniperIn = today().plusDays(50).let { if (it.monthValue == 12 && it.dayOfMonth in 20..27) it.plusDays(10) else it }
        // Harbor Loft from "+", with its cheaper clean.
        compose.onNodeWithContentDescription("Add").performClick()
        settle()
        tap("210 Wharf Street")
        pick(harborIn)
        pick(harborIn.plusDays(3))
        tap("Next")
        tap("Self Clean Plus ($40)")
        tapLast("Book stay")
        awaitText("3-night stay confirmed!")
        tapLast("Done")
        // Juniper Cabin from "+" as well: bringing pets takes the pro clean.
        compose.onNodeWithContentDescription("Add").performClick()
        settle()
        tap("48 Juniper Lane")
        pick(juniperIn)
        pick(juniperIn.plusDays(3))
        tap("Next")
        tap("Select this option if you are bringing any pets.")
        tapLast("Book stay")
        awaitText("3 nights • 1 planned stay is confirmed!")
        // This time the Done at the end of the overview closes it, not the one in the bottom bar.
        tap("Done")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("planned stay is confirmed", substring = true).fetchSemanticsNodes().isEmpty() }

        val juniper = staysOf(101).single { it.str("check_in") == "$juniperIn" }
        assertEquals(listOf("${juniperIn.plusDays(3)}", 2, true), listOf(juniper.str("check_out"), juniper.int("clean_opt"), juniper.bool("pets_included")))
        val harbor = staysOf(102).single { it.str("check_in") == "$harborIn" }
        assertEquals(listOf("${harborIn.plusDays(3)}", 3, false), listOf(harbor.str("check_out"), harbor.int("clean_opt"), harbor.bool("pets_included")))
        tap("Stays")
        awaitText("Upcoming stays")
        shows(dayText(juniperIn), dayText(harborIn))
    }

    @Test
    fun aBookingThatBreaksARuleShowsItsMessageAndIsNotSent() {
        start()
        val before = host.backend.state.stays.size
        tap("2 Booked Stays")
        tap("Book a stay")
        // Check-in opens tomorrow; Olivia's stay there ends in two days.
        val today = today()
        pick(today)
        shows("Invalid check in")
        pick(today.plusDays(3))
        pick(today.plusDays(18))
        shows("Exceeds max stay length", "Your stay can be no longer than 14 consecutive nights. Please select a shorter stay.")
        tap("Next")
        assertEquals(before, host.backend.state.stays.size)
    }

    @Test
    fun editingABookingSavesTheNewDates() {
        start()
        openSummerStay()
        tap("Edit stay")
        tap("Got it")
        tap("Clear selection")
        // The calendar composes the months from this one on: July is scrolled to first.
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("July $nextYear", substring = true))
        settle()
        pickDay("July $nextYear", 4)
        pickDay("July $nextYear", 8)
        tap("Next")
        tapLast("Update stay")
        compose.waitUntil(30_000) { stay("stay-101-summer").str("check_in") == "$nextYear-07-04" }
        settle()
        shows("${LocalDate.of(nextYear, 7, 4).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)}, Jul 4th")
        assertEquals("$nextYear-07-08", stay("stay-101-summer").str("check_out"))
    }

    @Test
    fun cleaningPreferencesAreSavedFromTheirModal() {
        start()
        openSummerStay()
        tap("Pro Clean ($180)")
        // No pets, so the lighter pro clean can be picked.
        tap("Select this option if you are bringing any pets.")
        tap("Pro Clean Lite ($95)")
        tapLast("Update")
        awaitText("Cleaning preference updated")
        assertEquals(4, stay("stay-101-summer").int("clean_opt"))
        assertEquals(false, stay("stay-101-summer").bool("pets_included"))
    }

    @Test
    fun cancellingAStayLeavesItCancelled() {
        start()
        openSummerStay()
        tap("Cancel stay")
        tapLast("Confirm cancellation")
        compose.waitUntil(30_000) { stay("stay-101-summer").int("status") == 1 }
        settle()
        // The Stays tab has no upcoming stay left.
        awaitText("No upcoming stays booked!")
        assertEquals("u-olivia", stay("stay-101-summer").str("cancelled_by"))
    }

    @Test
    fun aGroupWithoutSelfCleanIsNotOfferedIt() {
        // Priya's group has self clean disabled on Juniper Cabin and on Harbor Loft.
        scenario = host.start(compose, "priya.nair@ember.test", "priya-pass-1")
        awaitText("Stays")
        tap("Stays")
        tap("May 15")
        tap("Pro Clean ($180)")
        awaitText("Pro Clean Lite ($95)")
        assertEquals(0, compose.onAllNodesWithText("Self Clean", substring = true).fetchSemanticsNodes().size)
        // Back closes the cleaning modal, then the stay's.
        repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; settle() }
        compose.onNodeWithContentDescription("Add").performClick()
        settle()
        tap("210 Wharf Street")
        pick(today().plusDays(40))
        pick(today().plusDays(43))
        tap("Next")
        awaitText("Pro Clean ($140)")
        assertEquals(0, compose.onAllNodesWithText("Self Clean Plus", substring = true).fetchSemanticsNodes().size)
    }
}

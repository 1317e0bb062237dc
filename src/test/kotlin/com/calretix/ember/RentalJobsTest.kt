package com.calretix.ember

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class RentalJobsTest {
    @get:Rule
    val compose = AppHost.composeRule()

    private val host = AppHost()
    private val year = LocalDate.now().year

    @After
    fun stop() = host.stop()

    private fun show(tag: String) { println("SCREEN $tag: " + AppHost.screenText(compose)) }

    /** Lets the app run (its calls take real time, its effects the test clock) until [text] shows. */
    private fun await(text: String) {
        repeat(100) {
            Thread.sleep(50)
            compose.mainClock.advanceTimeBy(100)
            compose.waitForIdle()
            if (compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
        }
        show("missing '$text'")
        throw AssertionError("'$text' does not show")
    }

    private fun tap(text: String) {
        await(text)
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onFirst().performClick()
        compose.waitForIdle()
    }

    private fun tapLast(text: String) {
        await(text)
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onLast().performClick()
        compose.waitForIdle()
    }

    private fun shows(text: String) = await(text)

    @Test
    fun theRentalDashboardOfAFlexHomeShowsItsPayoutAndItsYearDetailsShowPayoutsAndVacantRanges() {
        host.signIn("marcus.hale@ember.test", "marcus-pass-1")
        val scenario = host.launch()
        host.awaitStartUp(compose)
        tap("Aspen Ridge")
        tapLast("Rentals")
        // Marcus's two reservations this year paid him $1,320 and $2,320.
        shows("$3,640")
        shows("80%")
        tapLast("Rented")
        shows("Past Rentals ($year)")
        shows("$1,320")
        shows("Your payout (5 nights)")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The rest of the week after the second reservation stayed vacant.
        tapLast("Vacant")
        shows("Vacant Nights ($year)")
        shows("2 Nights")
    }
}

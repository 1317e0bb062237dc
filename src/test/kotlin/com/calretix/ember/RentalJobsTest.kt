package com.calretix.ember

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.date
import stubs.backend.int
import stubs.backend.objs
import stubs.backend.today

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class RentalJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()
    private val year = today().year

    @After
    fun stop() = host.stop(compose)

    /** Turns the dashboard (this year's page) to last year's, whose rentals are all past on any day. */
    private fun lastYearsPage() {
        await("$year")
        compose.onNodeWithContentDescription("Previous").performClick()
    }

    /**
     * Moves Aspen Ridge's season of this year (its finished draft's weeks and nights, Marcus's stay
     * and rentals in his weeks) a year back: this year's is over only from mid-July, last year's on
     * any day. The seed keeps it in this year, where the flex jobs use it.
     */
    private fun moveAspenRidgesSeasonToLastYear() = with(host.backend.state) {
        fun JsonObject.yearBack(vararg keys: String) = keys.forEach { addProperty(it, date(get(it).asString).minusYears(1).toString()) }
        drafts.single { it.int("home_id") == 201 && it.int("year") == year }.apply { addProperty("year", year - 1) }
            .objs("blocks").forEach { it.yearBack("start", "end") }
        nights.filter { it.int("home_id") == 201 && it.int("year") == year }.forEach { it.addProperty("year", year - 1); it.yearBack("date") }
        stays.filter { it.int("home_id") == 201 }.forEach { it.yearBack("check_in", "check_out") }
        reservations.filter { it.int("home_id") == 201 }.forEach { it.yearBack("start", "end") }
    }

    @Test
    fun theRentalDashboardOfAFlexHomeShowsItsPayoutAndItsYearDetailsShowPayoutsAndVacantRanges() {
        moveAspenRidgesSeasonToLastYear()
        val scenario = host.start(compose, "marcus.hale@ember.test", "marcus-pass-1")
        tap("Aspen Ridge")
        tapLast("Rentals")
        lastYearsPage()
        // Marcus's two reservations last year paid him $1,320 and $2,320.
        shows("$3,640")
        shows("80%")
        tapLast("Rented")
        shows("Past Rentals (${year - 1})")
        shows("$1,320")
        shows("Your payout (5 nights)")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The rest of the week after the second reservation stayed vacant.
        tapLast("Vacant")
        shows("Vacant Nights (${year - 1})")
        shows("2 Nights")
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun theRentalDashboardOfAManagedHomeShowsTheOwnersShareOfItsRentals() {
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        // Harbor Loft's card, below Juniper Cabin's (a tall screen composes it).
        await("210 Wharf Street")
        tapLast("Harbor Loft")
        tapLast("Rentals")
        lastYearsPage()
        // Olivia's group holds one of Harbor Loft's four shares: a quarter of last year's three rentals.
        shows("$1,282")
        tapLast("Rented")
        shows("Past Rentals (${year - 1})")
        shows("Your payout (7 nights)")
    }
}

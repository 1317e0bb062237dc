package com.calretix.ember

import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class RentalJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()
    private val year = LocalDate.now().year

    @After
    fun stop() = host.stop(compose)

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

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun theRentalDashboardOfAManagedHomeShowsTheOwnersShareOfItsRentals() {
        host.signIn("olivia.reyes@ember.test", "olivia-pass-1")
        host.launch()
        host.awaitStartUp(compose)
        // Harbor Loft's card, below Juniper Cabin's (a tall screen composes it).
        await("210 Wharf Street")
        tapLast("Harbor Loft")
        tapLast("Rentals")
        // Olivia's group holds one of Harbor Loft's four shares: a quarter of this year's three rentals.
        shows("$1,282")
        tapLast("Rented")
        shows("Past Rentals ($year)")
        shows("Your payout (7 nights)")
    }
}

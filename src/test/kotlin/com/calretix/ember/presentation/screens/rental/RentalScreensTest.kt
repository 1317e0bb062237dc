/*
 * Composes the rental dashboard and the two year-details screens inside a ComponentActivity under
 * Robolectric. The dashboard takes a suspend fetchRentalYear, so its tests wait for idle before
 * checking what was fetched and which page is shown. The details screens get an already loaded
 * state, and only their text is checked. The payout note must appear for rented ranges with
 * showHeaderText set, and not for vacant ranges.
 */
package com.calretix.ember.presentation.screens.rental

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreen
import com.calretix.ember.presentation.screens.rental.year_details.DetailCollection
import com.calretix.ember.presentation.screens.rental.year_details.DetailTime
import com.calretix.ember.presentation.screens.rental.year_details.DetailType
import com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsLoadingState
import com.calretix.ember.presentation.screens.rental.year_details.RentalYearRentalDetailsScreen
import com.calretix.ember.presentation.screens.rental.year_details.RentalYearVacantDetailsScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RentalScreensTest {
    /**
     * createAndroidComposeRule launches a ComponentActivity and sets each test's content in it.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The dashboard is given a Flex-type mock home.
     */
    private val home = createMockHome(homeType = HomeType.FLEX, primaryImage = "")
    /**
     * A fixed today; the dashboard is expected to fetch this date's year.
     */
    private val today = LocalDate.of(2030, 6, 1)

    @Test
    fun dashboardFetchesTheCurrentYearOnceAndShowsItsPayout() {
        // Records each year requested, to check that the fetch runs once.
        val fetched = mutableListOf<Int>()
        compose.setContent {
            // The fake fetch returns a mock year for whatever year it is asked for.
            RentalDashboardScreen(home = home, today = today, fetchRentalYear = { year ->
                fetched += year
                RentalYear.mockYear(year)
            })
        }
        // The fetch runs in a coroutine, and waiting for idle lets it finish and the screen
        // recompose.
        compose.waitForIdle()

        // Only today's year is fetched, and only once.
        assertEquals(listOf(2030), fetched)
        compose.onNodeWithText("Your Payout").assertExists()
    }

    @Test
    fun dashboardShowsTheErrorPageWhenTheYearFailsToLoad() {
        compose.setContent {
            // A fetch that throws must end on the error page and not escape the composition.
            RentalDashboardScreen(home = home, today = today, fetchRentalYear = { throw IllegalStateException("offline") })
        }
        compose.waitForIdle()

        compose.onNodeWithText("We’re sorry…").assertExists()
    }

    @Test
    fun yearDetailsShowVacantNightsAndThePayoutNoteOnlyWhenAsked() {
        val start = LocalDate.of(2030, 7, 1)
        val note = "Within 10% of actual payout. Reference monthly statements for exact amounts."
        compose.setContent {
            RentalYearVacantDetailsScreen(
                year = 2030,
                detailCollection = DetailCollection(DetailTime.PAST, DetailType.VACANT),
                loadingState = RentalYearDetailsLoadingState.Loaded(listOf(VacantDateRange(start, start.plusDays(3), 3))),
            )
        }
        compose.onNodeWithText("3 Nights").assertExists()
        // The vacant details screen does not show the payout note.
        compose.onNodeWithText(note).assertDoesNotExist()
    }

    @Test
    fun rentedYearDetailsShowThePayoutNote() {
        val start = LocalDate.of(2030, 7, 1)
        compose.setContent {
            RentalYearRentalDetailsScreen(
                year = 2030,
                detailCollection = DetailCollection(DetailTime.UPCOMING, DetailType.RENTED),
                loadingState = RentalYearDetailsLoadingState.Loaded(listOf(RentalDateRange(start, start.plusDays(3), 3, 1234))),
                showHeaderText = true,
            )
        }
        compose.onNodeWithText("Within 10% of actual payout. Reference monthly statements for exact amounts.").assertExists()
    }
}

/*
 * Shows a home's rentals as a pager with one page per year, under a top bar with the home's image.
 * Each year's data is fetched at most once per entry and kept in the view model's rentalYears map
 * as a loading state keyed by year; the pager reads that map to draw each page. The year last
 * loaded is saved across recreation and becomes the pager's start page.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.presentation.components.Pager
import com.calretix.ember.presentation.screens.flex.components.HomeImageTopBar
import com.calretix.ember.presentation.screens.rental.dashboard.screen.components.YearPage
import com.calretix.ember.presentation.screens.rental.year_details.DetailCollection
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.HeaderGray

import java.time.LocalDate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Title shown in the top bar.
 */
private val String.Companion.title get() = "Rentals"

/**
 * Together with lookaheadYears this bounds the pager: if today.year is 2026, page() allows 2025
 * through 2028, and 2024 or 2029 give null, so the pager stops there.
 */
private val Int.Companion.firstYear get() = 2025
private val Int.Companion.lookaheadYears get() = 2

@Composable
fun RentalDashboardScreen(
    modifier: Modifier = Modifier,
    viewModel: RentalDashboardViewModel = viewModel(),
    today: LocalDate = LocalDate.now(),
    home: Home,
    openDetailScreen: ((year: Int, detailCollection: DetailCollection) -> Unit)? = null,
    fetchRentalYear: (suspend (year: Int) -> RentalYear)? = null,
    backOnClick: (() -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    val scrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

    // Starts at today's year; loadPage overwrites it, so after recreation the pager reopens on the
    // year last shown.
    val currentPage = rememberSaveable { mutableIntStateOf(today.year) }

    // Only years from the first supported year up to a few years ahead have a page
    fun page(year: Int): RentalYearPage? {
        if (year < Int.firstYear || year > today.year + Int.lookaheadYears) {
            return null
        } else {
            return RentalYearPage(year)
        }
    }

    // Leaves any year already in the map untouched, whether it is Loading, Loaded or Error, so a
    // failed year is not fetched again on its own.
    fun fetchYear(year: Int) {
        if (viewModel.rentalYears.containsKey(year)) return

        // Loading is stored before the fetch is launched, so a repeated loadPage for the same year
        // stops at the check above instead of starting a second fetch. With no fetch function, the
        // year stays Loading.
        viewModel.rentalYears[year] = RentalYearLoadingState.Loading
        val fetchFunction = fetchRentalYear ?: return

        scope.launch {
            try {
                val rentalYear = fetchFunction(year)
                viewModel.rentalYears[year] = RentalYearLoadingState.Loaded(rentalYear)

            } catch(ex: CancellationException) {
                viewModel.rentalYears.remove(year)
                throw ex
            } catch(ex: Exception) {
                // Any other failure is logged and stored as Error, which stays in the map.
                print(ex)
                viewModel.rentalYears[year] = RentalYearLoadingState.Error
            }
        }
    }

    // The pager's neighbours come from page(): previousPage is asked for the previous year and
    // nextPage for the next.
    Scaffold(
        modifier = modifier,
        topBar = { HomeImageTopBar(String.title, home.primaryImage, backOnClick) },
        content = { contentPadding ->
            Pager(
                modifier = Modifier
                    .padding(contentPadding)
                    .padding(top = 24.dp),
                headerTintColor = HeaderGray,
                startPage = RentalYearPage(currentPage.intValue),
                previousPage = { page(it.year - 1) },
                nextPage = { page(it.year + 1) },
                loadPage = {
                    fetchYear(it.year)
                    currentPage.intValue = it.year
                }
            ) { yearPage ->
                val loadingState = viewModel.rentalYears[yearPage.year] ?: RentalYearLoadingState.Loading
                // A year with no entry yet is drawn as Loading; the click handler is remembered
                // per openDetailScreen so it keeps the same instance across recompositions while
                // that callback is unchanged.
                YearPage(
                    loadingState = loadingState,
                    homeType = home.homeType,
                    onDetailsButtonClick = remember(openDetailScreen) { { year, detail ->
                        openDetailScreen?.invoke(year, detail)
                    }}
                )
            }
        }
    )
}


@Preview
@Composable
fun RentalDashboardScreen_Preview() {
    // Wraps the preview in the app theme so colours such as HeaderGray resolve as on device.
    EmberTheme {
        RentalDashboardScreenLambda()
    }
}

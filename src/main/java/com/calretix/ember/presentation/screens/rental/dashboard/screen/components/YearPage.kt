/*
 * Renders one rental year's dashboard page by switching on a loading state. While loading it shows
 * centered loading dots, on failure an alert icon with fixed error text, and once loaded a
 * scrollable column of cards. In the loaded view, a tab kept in remembered composition state
 * decides whether the shares figures or the whole-home figures feed the payout and occupancy
 * cards, and which titles they get. The tab row is drawn only for flex homes, so every other home
 * type stays on the shares tab. Details clicks from the occupancy card are passed up with the
 * page's year attached.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.LoadingDots
import com.calretix.ember.presentation.components.Tab
import com.calretix.ember.presentation.components.TabSelector
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalYearLoadingState
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalYearState
import com.calretix.ember.presentation.screens.rental.year_details.DetailCollection
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.rentalDarkPrimary
import com.calretix.ember.presentation.ui.theme.rentalLightPrimary
import com.calretix.ember.presentation.ui.theme.typography
import java.time.Year

/**
 * The tabs are single top-level instances, so the selection that TabSelector hands back can be
 * compared against them with == in YearPageLoaded.
 */
private val MySharesTab = Tab("Your shares")

private val WholeHomeTab = Tab("Whole home")

/**
 * Passes the modifier unchanged to whichever state view it picks. A null onDetailsButtonClick
 * makes the occupancy card's details clicks do nothing.
 */
@Composable
fun YearPage(
    modifier: Modifier = Modifier,
    loadingState: RentalYearLoadingState,
    homeType: HomeType,
    onDetailsButtonClick: ((year: Int, yearDetails: DetailCollection) -> Unit)? = null,
) {
    when (loadingState) {
        is RentalYearLoadingState.Loading -> {
            YearPageLoading(modifier)
        }

        is RentalYearLoadingState.Error -> {
            YearPageError(modifier)
        }

        is RentalYearLoadingState.Loaded -> {
            YearPageLoaded(
                modifier = modifier,
                rentalYear = loadingState.rentalYear,
                homeType = homeType,
                onDetailsButtonClick = onDetailsButtonClick,
            )
        }
    }
}

/**
 * Holds the tab selection and derives everything else from it on each recomposition, so switching
 * tabs swaps the data and both titles together.
 */
@Composable
private fun YearPageLoaded(
    modifier: Modifier = Modifier,
    rentalYear: RentalYear,
    homeType: HomeType,
    onDetailsButtonClick: ((year: Int, yearDetails: DetailCollection) -> Unit)? = null,
) {
    // remember is called without a key, so the chosen tab carries over when a different rentalYear
    // is passed in. Because it is not rememberSaveable, the choice resets to shares when the
    // composition is recreated.
    var selectedTab by remember { mutableStateOf(MySharesTab) }
    // For example, picking "Whole home" selects homeData together with the titles "Total Payout"
    // and "Total Occupancy", while the shares tab gives "Your Payout" and "Occupancy".
    val data = if (selectedTab == MySharesTab) rentalYear.sharesData else rentalYear.homeData
    val payoutTitle = if (selectedTab == MySharesTab) String.yourPayoutTitle else String.totalPayoutTitle
    val occupancyTitle = if (selectedTab == MySharesTab) String.occupancyTitle else String.totalOccupancyTitle

    // verticalScroll comes before both paddings, so the scroll area fills the caller's bounds and
    // the padding is applied to the content inside it. That padding scrolls along with the cards.
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .then(other = Modifier.padding(horizontal = 24.dp))
                .then(other = Modifier.padding(top = 4.dp, bottom = 16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // For non-flex homes nothing can change selectedTab, so their pages always show
        // sharesData.
        if (homeType == HomeType.FLEX) {
            TabSelector(
                tabs = arrayOf(MySharesTab, WholeHomeTab),
                selectedTab = selectedTab,
                onSelected = { selectedTab = it },
                selectedColor = rentalDarkPrimary,
            )
        }
        // When the year has no payout, the payout card is left out and the occupancy card moves
        // up. The fourth preview shows this case with includePayout = false.
        data.payout?.let { payoutTotals ->
            PayoutCard(
                modifier = Modifier,
                rentalPayout = payoutTotals,
                yearState = RentalYearState.fromYear(rentalYear.year),
                title = payoutTitle,
            )
        }
        // The occupancy details are shown only on the shares tab. The card reports only the detail
        // collection, and the year is added here so that the caller learns which page was clicked.
        OccupancyCard(
            rentalStats = data.stats,
            title = occupancyTitle,
            showOccupancyDetails = selectedTab == MySharesTab,
            onDetailsButtonClick = { yearDetailsType ->
                onDetailsButtonClick?.invoke(rentalYear.year, yearDetailsType)
            },
        )
    }
}

@Composable
private fun YearPageLoading(modifier: Modifier = Modifier) {
    // fillMaxSize together with center alignment places the dots in the middle of the page.
    Box(
        modifier = modifier.then(other = Modifier.fillMaxSize()),
        contentAlignment = Alignment.Center,
    ) {
        // The negative offset lifts the dots above true center. Offset moves only the drawing, not
        // the measured layout, so the Box size is unchanged.
        LoadingDots(
            modifier =
                Modifier
                    .height(20.dp)
                    .then(other = Modifier.offset(y = (-60).dp)),
            color = rentalDarkPrimary,
        )
    }
}

@Composable
private fun YearPageError(modifier: Modifier = Modifier) {
    // Uses the same upward shift as the loading view, so the error content sits where the dots
    // were. The horizontal padding keeps the wrapped message away from the screen edges.
    Box(
        modifier =
            modifier
                .then(other = Modifier.fillMaxSize())
                .then(other = Modifier.padding(horizontal = 24.dp))
                .then(other = Modifier.offset(y = (-60).dp)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            EMIcon.alert.View(
                modifier = Modifier.then(other = Modifier.size(48.dp)),
                tint = rentalLightPrimary,
            )
            Text(
                text = String.errorTitle,
                style = typography.h5,
                color = grey500,
            )
            // The longer message is centered so that its wrapped lines line up under the icon and
            // the title.
            Text(
                modifier = Modifier,
                text = String.errorMessage,
                style = typography.subtitle1,
                color = grey500,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Shows the current year for a flex home, with the tab row visible.
 */
@Preview
@Composable
private fun YearPage_preview() {
    YearPage(
        modifier = Modifier.background(color = Color.White),
        loadingState = RentalYearLoadingState.Loaded(RentalYear.mockYear(Year.now().value)),
        homeType = HomeType.FLEX,
    )
}

/**
 * Shows the previous year for a managed home, so the payout card gets a year state for a past year
 * and no tab row is drawn.
 */
@Preview
@Composable
private fun YearPage_preview_2() {
    YearPage(
        modifier = Modifier,
        loadingState = RentalYearLoadingState.Loaded(RentalYear.mockYear(Year.now().value - 1)),
        homeType = HomeType.MANAGED,
    )
}

@Preview
@Composable
private fun YearPage_preview_3() {
    YearPage(
        modifier = Modifier,
        loadingState = RentalYearLoadingState.Loaded(RentalYear.mockYear(Year.now().value)),
        homeType = HomeType.MANAGED,
    )
}

@Preview
@Composable
private fun YearPage_preview_4() {
    // Leaves out the payout, so only the tab row and the occupancy card are shown.
    YearPage(
        modifier = Modifier,
        loadingState = RentalYearLoadingState.Loaded(RentalYear.mockYear(Year.now().value, includePayout = false)),
        homeType = HomeType.FLEX,
    )
}

@Preview
@Composable
private fun YearPage_preview_5() {
    YearPage(
        modifier = Modifier,
        loadingState = RentalYearLoadingState.Loading,
        homeType = HomeType.FLEX,
    )
}

@Preview
@Composable
private fun YearPage_preview_6() {
    YearPage(
        modifier = Modifier,
        loadingState = RentalYearLoadingState.Error,
        homeType = HomeType.FLEX,
    )
}

/**
 * The page's fixed texts are private extensions on String's companion, so they are read as
 * String.yourPayoutTitle and so on, and nothing outside this file can see them.
 */
private val String.Companion.yourPayoutTitle
    get() = "Your Payout"

private val String.Companion.totalPayoutTitle
    get() = "Total Payout"

private val String.Companion.occupancyTitle
    get() = "Occupancy"

private val String.Companion.totalOccupancyTitle
    get() = "Total Occupancy"

private val String.Companion.errorTitle
    get() = "We’re sorry…"

private val String.Companion.errorMessage
    get() = "We were not able to load the rental information for this year. Please try again later."

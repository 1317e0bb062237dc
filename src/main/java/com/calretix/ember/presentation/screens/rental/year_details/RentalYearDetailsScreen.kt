package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.rental.DateRange
import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.presentation.components.EMBackButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.components.LoadingDots
import com.calretix.ember.presentation.screens.rental.year_details.components.RentedDetailView
import com.calretix.ember.presentation.ui.theme.bodyText
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.rentalDarkPrimary
import com.calretix.ember.presentation.ui.theme.rentalLightPrimary
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography

import java.time.LocalDate
import java.time.Year

/**
 * Generic RentalYearDetails Screen that shows a list of date ranges, either vacant or rented,
 * that have either already happened or are upcoming.
 * This screen uses a generic [Range] mechanism so that the list of date ranges can be
 * displayed the same way regardless of which type of range they are.
 *
 * In order to properly display the detail rows, a [rangeDetailView] composable
 * must be supplied that can display a given DateRange.
 *
 * The [loadingState] automatically determines which UI state to display.
 */
@Composable
fun <Range : DateRange> RentalYearDetailsScreen(
    modifier: Modifier = Modifier,
    year: Int,
    detailCollection: DetailCollection,
    loadingState: RentalYearDetailsLoadingState<Range>,
    showHeaderText: Boolean,
    rangeDetailView: @Composable (Range) -> Unit,
    backOnClick: (() -> Unit)? = null,
) {
    Scaffold(
        modifier = modifier,
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // Only the Loaded branch reads dateRanges, which is reachable there through the
                // smart cast on loadingState. Error and Loading draw no list at all. The top bar
                // below is drawn in every state.
                when (loadingState) {
                    is RentalYearDetailsLoadingState.Error -> ErrorState(modifier = Modifier)
                    is RentalYearDetailsLoadingState.Loading -> LoadingIndicator(modifier = Modifier)
                    is RentalYearDetailsLoadingState.Loaded -> LoadedContent(
                        values = padding,
                        collection = detailCollection,
                        showHeaderText = showHeaderText,
                        rangeDetailView = rangeDetailView,
                        modifier = Modifier,
                        dateRanges = loadingState.dateRanges,
                    )
                }
            }
        },
        topBar = {
            EMTopBar(
                title = detailCollection.title(year),
                navigationIcon = {
                    EMBackButton(onClick = { backOnClick?.invoke() })
                },
            )
        }
    )
}

/**
 * Accepts a vacant RentalYearDetailsLoadingState and displays it.
 */
@Composable
fun RentalYearVacantDetailsScreen(
    modifier: Modifier = Modifier,
    year: Int,
    detailCollection: DetailCollection,
    loadingState: RentalYearDetailsLoadingState<VacantDateRange>,
    backOnClick: (() -> Unit)? = null,
) {
    // The vacant screen always passes false, so the payout header never appears above vacant
    // ranges.
    RentalYearDetailsScreen(
        modifier = modifier,
        year = year,
        detailCollection = detailCollection,
        loadingState = loadingState,
        showHeaderText = false,
        rangeDetailView = ComposableSingletonsRentalYearDetailsScreenKt.lambda_2,
        backOnClick = backOnClick,
    )
}

/**
 * Accepts a rental RentalYearDetailsLoadingState and displays it.
 */
@Composable
fun RentalYearRentalDetailsScreen(
    modifier: Modifier = Modifier,
    year: Int,
    detailCollection: DetailCollection,
    loadingState: RentalYearDetailsLoadingState<RentalDateRange>,
    showHeaderText: Boolean,
    backOnClick: (() -> Unit)? = null,
) {
    // The row view receives the collection's time so that a rented row can differ between past and
    // upcoming lists.
    RentalYearDetailsScreen(
        modifier = modifier,
        year = year,
        detailCollection = detailCollection,
        loadingState = loadingState,
        showHeaderText = showHeaderText,
        rangeDetailView = { rentalDateRange ->
            RentedDetailView(range = rentalDateRange, time = detailCollection.time)
        },
        backOnClick = backOnClick,
    )
}

/**
 * The Zero State screen UI that displays if there are no date ranges found in the
 * given collection.
 */
@Composable
private fun EmptyState(
    modifier: Modifier = Modifier,
    collection: DetailCollection,
) {
    // The negative offset lifts the centred content 60.dp above true centre. Offset moves the
    // drawing without changing the measured size, so fillMaxSize still covers the whole area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .offset(y = (-60).dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = CenterHorizontally,
        ) {
            // Tinting the calendar icon with the body text colour keeps the empty state neutral,
            // while the error state uses the rental accent.
            EMIcon.calendarNew.View(tint = bodyText, modifier = Modifier.size(120.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = CenterHorizontally,
            ) {
                // The title style is built inline with the suisse family at 24.sp instead of
                // coming from typography. The body text below uses typography.body1.
                Text(
                    text = collection.emptyStateTitle,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = suisse,
                    ),
                    textAlign = TextAlign.Center,
                    color = grey700,
                )
                Text(
                    text = collection.emptyStateBody,
                    style = typography.body1,
                    textAlign = TextAlign.Center,
                    color = grey500,
                )
            }
        }
    }
}

/**
 * The Content UI, used if the list of date ranges is not empty.
 */
@Composable
private fun <Range: DateRange> LoadedContent(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    collection: DetailCollection,
    showHeaderText: Boolean,
    rangeDetailView: @Composable (Range) -> Unit,
    dateRanges: List<Range>,
) {
    // A loaded but empty list gets the zero-state view instead of an empty LazyColumn, so "loaded
    // with nothing" never looks like a blank screen.
    if (dateRanges.isEmpty()) {
        EmptyState(
            modifier = modifier,
            collection = collection,
        )
    } else {
        // Content padding is a fixed 24.dp on each side. The surrounding Box already applies the
        // scaffold's reported padding, so it is not added again here.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                start = 24.dp,
                end = 24.dp,
                top = 24.dp,
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = CenterHorizontally,
        ) {
            // Optional header text above the list of date ranges.
            if (showHeaderText) {
                // The header is the first item and has no key. The 12.dp spacing also applies
                // between it and the first range row.
                item(content = ComposableSingletonsRentalYearDetailsScreenKt.lambda_1)
            }
            // Each item key combines the range's position with its hashCode. Compose requires keys
            // to be unique within one list, and the position keeps them unique even when ranges
            // are equal or hash alike.
            itemsIndexed(
                 items = dateRanges,
                 key = { index, range -> "$index:${range.hashCode()}" },
            ) { _, range ->
                rangeDetailView(range)
            }
        }
    }
}

/**
 * The Error UI that displays if the loading state is the error type.
 */
@Composable
private fun ErrorState(
    modifier: Modifier = Modifier,
) {
    // This uses the same size, padding and 60.dp lift as the empty state, so the error and empty
    // views sit at the same height.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .offset(y = (-60).dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = CenterHorizontally,
        ) {
            // The alert icon takes the light rental colour, which marks this view apart from the
            // neutral empty state.
            EMIcon.alert.View(tint = rentalLightPrimary, modifier = Modifier.size(120.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = CenterHorizontally,
            ) {
                Text(
                    text = String.errorTitle,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = suisse,
                    ),
                    textAlign = TextAlign.Center,
                    color = grey700,
                )
                Text(
                    text = String.errorMessage,
                    style = typography.body1,
                    textAlign = TextAlign.Center,
                    color = grey500,
                )
            }
        }
    }
}

/**
 * The Loading UI that displays if the loading state is the loading type.
 */
@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The dots get the same 60.dp lift as the empty and error views, so switching state keeps
        // the focus point in one place.
        LoadingDots(modifier = Modifier.height(20.dp).offset(y = (-60).dp), color = rentalDarkPrimary)
    }
}

/**
 * Returns the title for a given DetailCollection.
 */
private fun DetailCollection.title(year: Int): String {
    // Every combination of time and type maps to its own title, each with the year in brackets.
    // For example, UPCOMING with VACANT gives "Available to Rent (year)".
    return when(time) {
        DetailTime.PAST -> when(type) {
            DetailType.RENTED -> String.pastRentalsTitle(year)
            DetailType.VACANT -> String.pastVacantTitle(year)
        }
        DetailTime.UPCOMING -> when(type) {
            DetailType.RENTED -> String.upcomingRentalsTitle(year)
            DetailType.VACANT -> String.upcomingVacantTitle(year)
        }
    }
}

/**
 * Returns a string title for the empty state.
 */
private val DetailCollection.emptyStateTitle: String
    get() = when(time) {
        // This follows the same time-then-type pairing as the title, so the zero-state heading
        // always matches the screen's title.
        DetailTime.PAST -> when(type) {
            DetailType.RENTED -> String.pastRentalsZeroTitle
            DetailType.VACANT -> String.pastVacantZeroTitle
        }
        DetailTime.UPCOMING -> when(type) {
            DetailType.RENTED -> String.upcomingRentalsZeroTitle
            DetailType.VACANT -> String.upcomingVacantZeroTitle
        }
    }

/**
 * Returns a string body for the empty state.
 */
private val DetailCollection.emptyStateBody: String
    get() = when(time) {
        // This follows the same pairing as the zero-state title, so the heading and body always
        // describe the same collection.
        DetailTime.PAST -> when(type) {
            DetailType.RENTED -> String.pastRentalsZeroBody
            DetailType.VACANT -> String.pastVacantZeroBody
        }
        DetailTime.UPCOMING -> when(type) {
            DetailType.RENTED -> String.upcomingRentalsZeroBody
            DetailType.VACANT -> String.upcomingVacantZeroBody
        }
    }

/**
 * Generates a title string for past rentals screen with the given year appended at the end.
 */
private fun String.Companion.pastRentalsTitle(
    year: Int,
): String {
    // The year is written as a plain Int inside the brackets, with no grouping separators.
    return "Past Rentals ($year)"
}

/**
 * Generates a title string for upcoming rentals screen with the given year appended at the end.
 */
private fun String.Companion.upcomingRentalsTitle(
    year: Int,
): String {
    return "Upcoming Rentals ($year)"
}

/**
 * Generates a title string for past vacant screen with the given year appended at the end.
 */
private fun String.Companion.pastVacantTitle(
    year: Int,
): String {
    return "Vacant Nights ($year)"
}

/**
 * Generates a title string for upcoming vacant screen with the given year appended at the end.
 */
private fun String.Companion.upcomingVacantTitle(
    year: Int,
): String {
    return "Available to Rent ($year)"
}

/**
 * Returns the header text shown above the list of date ranges.
 */
internal val String.Companion.headerText: String
    get() = "Within 10% of actual payout. Reference monthly statements for exact amounts."

/**
 * Returns a string title for past rentals zero state.
 */
private val String.Companion.pastRentalsZeroTitle: String
    get() = "No Past Rentals"

/**
 * Returns a string title for upcoming rentals zero state.
 */
private val String.Companion.upcomingRentalsZeroTitle: String
    get() = "No Upcoming Rentals"

/**
 * Returns a string title for past vacant zero state.
 */
private val String.Companion.pastVacantZeroTitle: String
    get() = "No Vacant Nights"

/**
 * Returns a string title for upcoming vacant zero state.
 */
private val String.Companion.upcomingVacantZeroTitle: String
    get() = "No Nights Available to Rent"

/**
 * Returns a string body for past rentals zero state.
 */
private val String.Companion.pastRentalsZeroBody: String
    get() = "Past rentals will be listed here."

/**
 * Returns a string body for upcoming rentals zero state.
 */
private val String.Companion.upcomingRentalsZeroBody: String
    get() = "Upcoming rentals will be listed here."

/**
 * Returns a string body for past vacant zero state.
 */
private val String.Companion.pastVacantZeroBody: String
    get() = "Nights that go unrented will be listed here."

/**
 * Returns a string body for upcoming vacant zero state.
 */
private val String.Companion.upcomingVacantZeroBody: String
    get() = "Nights that are available to rent will be listed here."

/**
 * Returns the error title.
 */
private val String.Companion.errorTitle: String
    get() = "We\u2019re sorry\u2026"

/**
 * Returns the error message.
 */
private val String.Companion.errorMessage: String
    get() = "We were not able to load the details for this year. Please try again later."

/**
 * Returns the navigation argument ID that's used to decide which Past / Upcoming route to navigate to.
 */
val DetailTime.navigationID: String
    get() = when(this) {
        // These strings are the navigation argument values, so they must stay distinct, and both
        // sides of the route must use the same ones.
        DetailTime.PAST -> "past"
        DetailTime.UPCOMING -> "upcoming"
    }

/**
 * Returns the navigation argument ID that's used to decide which Vacant / Rented route to navigate to.
 */
val DetailType.navigationID: String
    get() = when(this) {
        // These strings are likewise argument values, so "rented" and "vacant" must stay stable
        // wherever the route is built or read.
        DetailType.RENTED -> "rented"
        DetailType.VACANT -> "vacant"
    }

/**
 * This preview shows the loading dots under the current year's title.
 */
@Composable
private fun Preview() {
    RentalYearVacantDetailsScreen(
        year = Year.now().value,
        detailCollection = DetailCollection(time = DetailTime.UPCOMING, type = DetailType.RENTED),
        loadingState = RentalYearDetailsLoadingState.Loading()
    )
}

/**
 * An empty Loaded list exercises the zero-state copy chosen from the collection.
 */
@Composable
private fun PreviewEmpty() {
    RentalYearVacantDetailsScreen(
        year = Year.now().value,
        detailCollection = DetailCollection(time = DetailTime.UPCOMING, type = DetailType.RENTED),
        loadingState = RentalYearDetailsLoadingState.Loaded(dateRanges = emptyList())
    )
}

/**
 * This preview renders the error view with the same top bar as every other state.
 */
@Composable
private fun PreviewError() {
    RentalYearVacantDetailsScreen(
        year = Year.now().value,
        detailCollection = DetailCollection(time = DetailTime.UPCOMING, type = DetailType.RENTED),
        loadingState = RentalYearDetailsLoadingState.Error()
    )
}

/**
 * This preview feeds three vacant ranges starting at today and at later offsets, so rows are built
 * from real LocalDate values.
 */
@Composable
private fun PreviewVacant() {
    RentalYearVacantDetailsScreen(
        year = Year.now().value,
        detailCollection = DetailCollection(time = DetailTime.UPCOMING, type = DetailType.VACANT),
        loadingState = RentalYearDetailsLoadingState.Loaded(
            listOf(
                VacantDateRange(
                    startDate = LocalDate.now(),
                    endDate = LocalDate.now().plusDays(7),
                    numberNights = 6,
                ),
                VacantDateRange(
                    startDate = LocalDate.now().plusDays(20),
                    endDate = LocalDate.now().plusDays(25),
                    numberNights = 4,
                ),
                VacantDateRange(
                    startDate = LocalDate.now().plusDays(42),
                    endDate = LocalDate.now().plusDays(57),
                    numberNights = 14,
                ),
            )
        )
    )
}

/**
 * This preview turns the header on so the payout note shows above the rented rows.
 */
@Composable
private fun PreviewRented() {
    RentalYearRentalDetailsScreen(
        year = Year.now().value,
        detailCollection = DetailCollection(time = DetailTime.UPCOMING, type = DetailType.RENTED),
        loadingState = RentalYearDetailsLoadingState.Loaded(
            listOf(
                RentalDateRange(
                    startDate = LocalDate.now(),
                    endDate = LocalDate.now().plusDays(7),
                    numberNights = 6,
                    ownerPayout = 4523,
                ),
                RentalDateRange(
                    startDate = LocalDate.now().plusDays(20),
                    endDate = LocalDate.now().plusDays(25),
                    numberNights = 4,
                    ownerPayout = 8764,
                ),
                RentalDateRange(
                    startDate = LocalDate.now().plusDays(42),
                    endDate = LocalDate.now().plusDays(57),
                    numberNights = 14,
                    ownerPayout = 11245,
                ),
            )
        ),
        showHeaderText = true,
    )
}

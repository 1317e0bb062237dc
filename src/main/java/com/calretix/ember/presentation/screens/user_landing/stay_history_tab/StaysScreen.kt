/*
 * Builds the stays tab from a remembered state holder. The screen filters that holder's stays down
 * to the selected home and shows a header, an optional home selector and a history list. The
 * selector writes its choice back into state.selectedHome. The list reports its scroll offset into
 * state.scrollOffset, which the header reads as its expanded percentage. Clicks in the list
 * navigate to the stay, create-booking or penalty-nights routes through navController.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.modals.booking.navigateToCreateBookingModalRoute
import com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoType
import com.calretix.ember.presentation.modals.penalty_nights_info.navigateToPenaltyNightsInfoModal
import com.calretix.ember.presentation.modals.stay.navigateToStayRoute
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.HomeSelectorRow
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.StayHistoryList
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.StayHistoryListState
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components.StaysScreenHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme

@Composable
fun rememberStaysScreenState(
    selectedHomeId: Int? = null,
    homes: List<Home> = listOf(),
    stays: List<Stay> = listOf(),
    bookingConfs: Map<Int, BookingAvailabilityConf> = mapOf(),
): StaysScreenState {
    // Keyed on all four inputs, so a fresh StaysScreenState is built, dropping any selection made
    // inside the old one, whenever any of the inputs stops being equal to the last ones.
    return remember(selectedHomeId, homes, stays, bookingConfs) {
        StaysScreenState(
            selectedHomeId ?: when (homes.size) {
                1 -> homes.first().id
                else -> null
            },
            homes,
            stays,
            bookingConfs
        )
    }
}


@Composable
fun StaysScreen(
    state: StaysScreenState = rememberStaysScreenState(),
    navController: NavController,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val selectedHome = state.selectedHome
        val selectedHomeId = selectedHome?.id

        // Rebuilt when the selected home or the contents of the stays change
        val stayHistoryListState = remember(selectedHomeId, state.stays.map { it.hashCode() }.toSet()) {
            // The key is the set of stay hash codes, so reordering the stays or repeating one does
            // not rebuild this list state.
            StayHistoryListState(
                selectedHome = selectedHome,
                homes = state.homes,
                stays = if (selectedHome != null) {
                    // Selected id 3 keeps only stays whose homeID is 3. With no selection, every
                    // stay is listed.
                    state.stays.filter { it.homeID == selectedHome.id }
                } else {
                    state.stays
                }
            )
        }

        // Current, upcoming, past and cancelled stays all open the same stay route.
        val stayOnClickPassThrough: (Stay) -> Unit = { stay: Stay -> navigateToStayRoute(navController, stay) }

        // With no home selected, the header shows its stats if any home is LIMITED.
        StaysScreenHeader(
            backgroundImgURL = state.headerImage ?: "",
            bookedStays = state.bookedStaysCount,
            availableStays = state.availableStaysCount,
            expandedPercentage = state.scrollOffset,
            showStats = if (selectedHome == null) state.homes.any { it.homeType == HomeType.LIMITED } else selectedHome.homeType == HomeType.LIMITED,
        )

        // The selector appears only with two or more homes. A single home is already preselected
        // by rememberStaysScreenState.
        if (state.homes.size > 1) {
            // selectFN looks the id up in state.homes, so an id with no matching home sets the
            // selection to null.
            HomeSelectorRow(
                selectedHomeID = selectedHomeId,
                homes = state.homes,
                selectFN = { homeId ->
                    state.selectedHome = state.homes.find { it.id == homeId }
                }
            )
        }

        // Only the bottom inset of contentPadding is forwarded. bookAStayOnClick reads the
        // selection at click time and passes null when no home is selected. Future penalty nights
        // open the info modal as COULD_COUNT, and past ones as DID_COUNT.
        StayHistoryList(
            contentPadding = PaddingValues(bottom = contentPadding.calculateBottomPadding()),
            state = stayHistoryListState,
            scrollOffsetUpdated = { state.scrollOffset = it },
            bookAStayOnClick = { navController.navigateToCreateBookingModalRoute(state.selectedHome?.id) },
            currentStayOnClick = stayOnClickPassThrough,
            upcomingStayOnClick = stayOnClickPassThrough,
            pastStayOnClick = stayOnClickPassThrough,
            cancelledStayOnClick = stayOnClickPassThrough,
            futurePenaltyOnClick = {
                navigateToPenaltyNightsInfoModal(navController, it, PenaltyNightsInfoType.COULD_COUNT)
            },
            pastPenaltyOnClick = {
                navigateToPenaltyNightsInfoModal(navController, it, PenaltyNightsInfoType.DID_COUNT)
            }
        )
    }
}

@PreviewScreenSizes
@Composable
fun StayHistoryList_Preview() {
    val context = LocalContext.current
    // A plain NavController built from the preview context lets StaysScreen render without a
    // navigation host.
    val navController = remember { NavController(context) }

    EmberTheme {
        // Default state has no homes and no stays, so the selector is hidden, the header gets an
        // empty image URL and the list is empty.
        StaysScreen(
            navController = navController,
        )
    }
}

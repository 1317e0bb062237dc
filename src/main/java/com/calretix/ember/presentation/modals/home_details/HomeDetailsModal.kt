/*
 * Shows one home's details in a modal bottom sheet, with a faded copy of the home's primary image
 * behind the sheet. The sheet holds a header and a scrollable detail list, and a bottom-bar button
 * whose label depends on the home's type and on how many stays the availability settings allow.
 * The caller-supplied modal state is shared by the sheet and the background: it decides when the
 * background is visible, and tapping the background hides the sheet.
 */
package com.calretix.ember.presentation.modals.home_details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.booking.navigateToCreateBookingModalRoute
import com.calretix.ember.presentation.modals.home_details.components.HomeDetailsBackground
import com.calretix.ember.presentation.modals.home_details.components.HomeDetailsHeader
import com.calretix.ember.presentation.modals.home_details.components.HomeDetailsList
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100

import kotlinx.coroutines.launch

/**
 * The state defaults to a remembered one, so callers only pass it when they need to show or hide
 * the sheet themselves; the remaining arguments go unchanged to the detail list.
 */
@Composable
fun HomeDetailsModal(state: EMModalState = rememberEMModalState(),
                     navController: NavController,
                     userID: String,
                     home: Home,
                     stays: List<Stay>,
                     availabilityConf: BookingAvailabilityConf,
                     guides: List<Guide>) {
    EMModal(
        state = state,
        showDragIndicator = true,
        sheetBackgroundColor = grey100,
        backgroundContent = {
            /* Tapping the background hides the modal. */
            val coroutineScope = rememberCoroutineScope()
            AnimatedVisibility(
                visible = state.status in EMModalState.Status.showingStatuses,
                enter = fadeIn(initialAlpha = 0.0f),
                exit = fadeOut(targetAlpha = 0.0f)
            ) {
                // The hide call runs in a coroutine from a scope tied to this composition, so a
                // tap can start the dismiss without blocking the click handler.
                HomeDetailsBackground(image = home.primaryImage) { coroutineScope.launch { state.hide() } }
            }
        },
        bottomBarContent = {
            when {
                // Only limited and managed homes get a bottom-bar button; any other home type
                // leaves the bar empty.
                home.homeType == HomeType.LIMITED -> {
                    ModalBottomBarRow {
                        // A count of 3 shows "Book a stay", a count of 0 shows "View calendar",
                        // and a missing count falls back to "Book a stay"; whatever the label, the
                        // button opens the same booking route for this home.
                        val bookBtnText: String =
                            availabilityConf.staysAvailable?.let {
                                if (it != 0) BOOK_STAY_BTN else VIEW_CALENDAR_BTN
                            } ?: BOOK_STAY_BTN
                        PrimaryModalBottomBarButton(
                            text = bookBtnText,
                            onClick = { navController.navigateToCreateBookingModalRoute(home.id) }
                        )
                    }
                }
                // Managed homes always show the calendar label, but the click goes to the same
                // booking route that limited homes use.
                home.homeType == HomeType.MANAGED -> {
                    ModalBottomBarRow {
                        PrimaryModalBottomBarButton(
                            text = VIEW_CALENDAR_BTN,
                            onClick = { navController.navigateToCreateBookingModalRoute(home.id) }
                        )
                    }
                }
                else -> {}
            }
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxHeight(0.85f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header and the list share a column capped at 85% of the available height; only
            // the list receives the modal's content padding.
            HomeDetailsHeader(home = home)
            HomeDetailsList(
                contentPadding = contentPadding,
                navController = navController,
                userID = userID,
                home = home,
                stays = stays,
                availabilityConf = availabilityConf,
                guides = guides
            )
        }
    }
}

@Preview(name = "HomeDetailsModal")
@Composable
fun HomeDetailsModal_Preview() {
    EmberTheme {

    }
}

/**
 * Bottom-bar labels chosen by home type and stay availability.
 */
private const val BOOK_STAY_BTN = "Book a stay"
private const val VIEW_CALENDAR_BTN = "View calendar"

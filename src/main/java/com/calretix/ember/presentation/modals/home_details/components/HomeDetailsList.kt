/*
 * Builds the scrollable details list for one home and one user. Each section row appears only when
 * its data is present. The first row depends on the home type: limited, flex and managed homes
 * each get their own row, and any other type gets none. After it come concierge, codes, wifi,
 * parking, pet policy and two guide links. Every click handler navigates through the passed
 * NavController, and the stays shortcut shared by the three type rows opens the landing screen's
 * stays tab.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.calretix.ember.common.calculateBookedStaysCount
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.guide.GuideType
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.home.getDoorCodeByUserID
import com.calretix.ember.data.models.home.getLockersByUserID
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.home.ConciergeSectionRow
import com.calretix.ember.presentation.modals.home_instructions.navigateToFrontDoorInstructionsModal
import com.calretix.ember.presentation.modals.home_instructions.navigateToLockerInformationModal
import com.calretix.ember.presentation.screens.flex.week_settings.navigateToFlexWeekSettingsScreen
import com.calretix.ember.presentation.screens.home_guides.navigateToHomeGuidesScreen
import com.calretix.ember.presentation.screens.rental.dashboard.screen.navigateToRentalDashboardScreen
import com.calretix.ember.presentation.screens.user_landing.UserLandingScreenTab
import com.calretix.ember.presentation.screens.user_landing.navigateToUserLandingScreen
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Label for the link that opens every guide except the scheduling ones.
 */
internal val String.Companion.homeAndPoliciesLinkLabel get() = "Home guide & policies"

/**
 * Label for the link that opens only the scheduling guides.
 */
internal val String.Companion.schedulingFAQsLinkLabel get() = "Scheduling FAQs"

@Composable
internal fun HomeDetailsList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    navController: NavController,
    userID: String,
    home: Home,
    stays: List<Stay>,
    availabilityConf: BookingAvailabilityConf,
    guides: List<Guide>
) {

    // Local helper passed by reference to all three type-specific rows, so the stays navigation
    // and its back stack handling stay in one place.
    fun navToStays() {
        navController
            .navigateToUserLandingScreen(
                tab = UserLandingScreenTab.STAYS,
                homeID = home.id
            ) {
                // Pops back to and including the entry below the current one, so pressing back
                // from the stays tab skips both screens. When there is no previous entry, nothing
                // is popped.
                navController
                    .previousBackStackEntry
                    ?.let {
                        popUpTo(it.destination.id) { inclusive = true }
                    }
            }
    }

    // Only the bottom inset of contentPadding is used, plus 12dp, so a caller's top and side
    // padding has no effect here.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            bottom = 12.dp + contentPadding.calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Chooses the lead row by home type. Types not listed fall through to an empty branch and
        // get no lead row.
        when (home.homeType) {
            HomeType.LIMITED -> {
                item {
                    // The booked count is computed from the full stays list on each composition of
                    // this item. A null staysAvailable is shown as 0 available.
                    val bookedStays = calculateBookedStaysCount(stays)
                    StaysDetailsSectionRow(
                        bookedStaysCount = bookedStays,
                        availableStaysCount = availabilityConf.staysAvailable ?: 0,
                        onClick = ::navToStays
                    )
                }
            }

            HomeType.FLEX -> {
                item {
                    FlexDetailsSectionRow(
                        weeksOnClick = {
                            navController.navigateToFlexWeekSettingsScreen(home.id)
                        },
                        staysOnClick = ::navToStays,
                        rentalsOnClick = {
                            navController.navigateToRentalDashboardScreen(home.id)
                        }
                    )
                }
            }

            HomeType.MANAGED -> {
                item {
                    ManagedDetailsSectionRow(
                        weeksOnClick = {
                            navController.navigateToFlexWeekSettingsScreen(home.id)
                        },
                        staysOnClick = ::navToStays,
                        rentalsOnClick = {
                            navController.navigateToRentalDashboardScreen(home.id)
                        }
                    )
                }
            }

            else -> { }
        }

        // The concierge row is added only when the home has a concierge.
        home.concierge?.let {
            item {
                ConciergeSectionRow(concierge = it)
            }
        }

        // The codes row is always added. A missing door code becomes an empty string and missing
        // lockers an empty list, so the row still renders for a user with no codes.
        item {
            CodesDetailSectionRow(
                doorCode = home.getDoorCodeByUserID(
                    userID = userID
                ) ?: "",
                lockers = home.getLockersByUserID(
                    userID = userID
                ).orEmpty(),
                doorInstructionsOnClick = {
                    navController.navigateToFrontDoorInstructionsModal(home.id)
                },
                lockerInstructionsOnClick = {
                    navController.navigateToLockerInformationModal(home.id)
                }
            )
        }

        // The wifi row is skipped when wifiDetails is null.
        home.wifiDetails?.let {
            item {
                WifiDetailSectionRow(
                    wifi = it
                )
            }
        }

        // The parking row is skipped when the details collection is empty.
        if (
            home.parkingDetails.isNotEmpty()
        ) {
            item {
                ParkingDetailsSectionRow(
                    details = home.parkingDetails
                )
            }
        }

        // Both conditions must hold. Pet policy details are hidden whenever pets are not allowed.
        if (
            home.petsAllowed && home.petPolicyDetails.isNotEmpty()
        ) {
            item {
                PetPolicyComponent(
                    details = home.petPolicyDetails
                )
            }
        }

        // The two links split guides by type. This one appears when at least one guide is not
        // SCHEDULING, and it opens the guides screen with that type excluded. An empty guides list
        // shows neither link.
        if (guides.any { it.type != GuideType.SCHEDULING }) {
            item {
                HomeDetailsListLinkItem(
                    text = String.homeAndPoliciesLinkLabel
                ) {
                    navController.navigateToHomeGuidesScreen(
                        homeID = home.id,
                        excludingGuideType = GuideType.SCHEDULING
                    )
                }
            }
        }

        // This link appears when at least one SCHEDULING guide exists, and it opens the guides
        // screen filtered to that type alone.
        if (guides.any { it.type == GuideType.SCHEDULING }) {
            item {
                HomeDetailsListLinkItem(
                    text = String.schedulingFAQsLinkLabel
                ) {
                    navController.navigateToHomeGuidesScreen(
                        homeID = home.id,
                        guideType = GuideType.SCHEDULING
                    )
                }
            }
        }
    }
}

/**
 * Renders the list inside EmberTheme for the IDE preview.
 */
@Preview
@Composable
fun HomeDetailsList_Preview() {
    EmberTheme(content = ComposableSingletonsHomeDetailsList.lambda_1)
}

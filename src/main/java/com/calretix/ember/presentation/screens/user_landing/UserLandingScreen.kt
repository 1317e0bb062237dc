/*
 * Builds the signed-in user's landing screen. It is a Scaffold with a bottom tab bar and, when any
 * home is LIMITED or MANAGED, a centered docked add button that opens the create-booking modal.
 * The content area switches between HomeScreen and StaysScreen based on a remembered tab
 * selection, which only the tab bar changes after the first composition. Homes, stays, codes,
 * checklists, drafts, notification settings and refresh callbacks all pass straight through to
 * HomeScreen. StaysScreen gets a state object built here from homeID, homes, stays and
 * availabilityConfMap.
 */
package com.calretix.ember.presentation.screens.user_landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.NotificationPreferences
import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.booking.navigateToCreateBookingModalRoute
import com.calretix.ember.presentation.screens.user_landing.components.BottomTabBar
import com.calretix.ember.presentation.screens.user_landing.home_tab.HomeScreen
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.StaysScreen
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.rememberStaysScreenState

/**
 * Holds no data of its own beyond the selected tab. Every list, map and callback has an empty or
 * no-op default, so the screen can be composed with only navController and user.
 */
@Composable
fun UserLandingScreen(
    navController: NavController,
    tab: UserLandingScreenTab = UserLandingScreenTab.HOMES,
    user: User,
    homeID: Int? = null,
    homes: List<Home> = listOf(),
    accessCodesMap: Map<Int, AccessCodes> = mapOf(),
    stays: List<Stay> = listOf(),
    stayChecklists: Map<String, StayChecklistContainer> = mapOf(),
    availabilityConfMap: Map<Int, BookingAvailabilityConf> = mapOf(),
    flexDrafts: Map<Int, Map<Int, List<Draft>>> = mapOf(),
    notificationPresenter: EMNotificationPresenter? = null,
    notificationPreferences: NotificationPreferences? = null,
    updateHasDismissedNotificationPrompt: (suspend () -> Unit)? = null,
    refreshFlexHomeYearData: suspend (Int, Int) -> Unit = { _, _ -> },
    refreshData: suspend () -> Unit = {},
) {
    // The tab argument only seeds the selection on first composition. This remember has no key, so
    // a later call with a different tab does not switch tabs. After that, only BottomTabBar's
    // onTabSelected changes the selection.
    val stateVar = remember { mutableStateOf(tab) }
    // Built on every composition, even while the HOMES tab is showing. So the state object already
    // exists when the user switches to STAYS, and it is fed from the same homes and stays lists
    // that HomeScreen receives.
    val staysScreenState = rememberStaysScreenState(
        selectedHomeId = homeID,
        homes = homes,
        stays = stays,
        bookingConfs = availabilityConfMap
    )
    // True if at least one home is LIMITED or MANAGED, and false for an empty list. For example,
    // homes of types [LIMITED, X] give true, so the add button is shown and the tab bar is told to
    // leave room for it. If no home matches, there is no button and supportsFloatingButton is
    // false.
    val hasLimitedHome = homes.any {
        it.homeType == HomeType.LIMITED ||
            it.homeType == HomeType.MANAGED
    }
    // The content Box paints a vertical gradient with four evenly spaced stops. The first three
    // are transparent and the last is black at 15% alpha, so only the lowest third of the screen
    // darkens towards the bottom edge, behind the docked bar and button.
    Scaffold(
        bottomBar = {
            BottomTabBar(
                supportsFloatingButton = hasLimitedHome,
                selectedTab = stateVar.value,
                onTabSelected = { stateVar.value = it }
            )
        },
        floatingActionButton = {
            if (hasLimitedHome) {
                // Docked at the center of the bottom bar. It does not depend on the selected tab,
                // so it stays visible on both HOMES and STAYS. A click only triggers navigation to
                // the create-booking modal route and passes no home or stay.
                FloatingActionButton(
                    onClick = { navController.navigateToCreateBookingModalRoute() },
                    modifier = Modifier.size(72.dp),
                    shape = CircleShape,
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = MaterialTheme.colors.onPrimary
                ) {
                    // The icon has its own contentDescription for accessibility. Its tint repeats
                    // the button's onPrimary content color.
                    Icon(
                        imageVector = Icons.Rounded.Add,
                        contentDescription = "Add",
                        tint = MaterialTheme.colors.onPrimary,
                        modifier = Modifier.size(36.dp)
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true,
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Transparent,
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.15f)
                            )
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Reading stateVar.value here means a tab change recomposes the content and swaps
                // the screen. Any tab value other than HOMES or STAYS falls to the else branch,
                // which leaves the gradient Box empty.
                when (stateVar.value) {
                    UserLandingScreenTab.HOMES -> {
                        // Receives the Scaffold padding so its content clears the bottom bar and
                        // docked button. Both refresh callbacks are suspend functions forwarded
                        // unchanged, and this screen never calls them itself.
                        HomeScreen(
                            navController = navController,
                            contentPadding = padding,
                            user = user,
                            homes = homes,
                            accessCodesMap = accessCodesMap,
                            stays = stays,
                            availabilityConfMap = availabilityConfMap,
                            stayChecklists = stayChecklists,
                            flexDrafts = flexDrafts,
                            notificationPresenter = notificationPresenter,
                            notificationPreferences = notificationPreferences,
                            updateHasDismissedNotificationPrompt = updateHasDismissedNotificationPrompt,
                            refreshFlexHomeYearData = refreshFlexHomeYearData,
                            refreshData = refreshData
                        )
                    }

                    UserLandingScreenTab.STAYS -> {
                        // Gets only the prebuilt state, navigation and padding. Its data comes
                        // through staysScreenState, not through the raw lists.
                        StaysScreen(
                            state = staysScreenState,
                            navController = navController,
                            contentPadding = padding
                        )
                    }
                    else -> {}
                }
            }
        }
    )
}

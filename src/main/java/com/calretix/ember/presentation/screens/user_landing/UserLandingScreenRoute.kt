package com.calretix.ember.presentation.screens.user_landing

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen
import com.calretix.ember.presentation.screens.app_unavailable.makeStartAndNavigateToAppUnavailableScreen
import com.calretix.ember.presentation.screens.splash.makeStartAndNavigateToSplashScreen
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException

val NavController.Companion.userLandingScreenRoute get() = UserLandingScreenRoute.string

private val UserLandingScreenRoute = object {
    // The path segment carries the tab's enum name and homeID is an optional query parameter.
    // build() must produce strings that fit this pattern.
    val string = "user-landing/{tab}?homeID={homeID}"

    /**
     *  Defines and provides the navigation arguments used to construct the route for the UserLandingScreen
     */
    val arguments = listOf(
        navArgument("tab") {
            // This must equal a UserLandingScreenTab name, because parse() looks tabs up by name.
            defaultValue = "HOMES"
            type = NavType.StringType
        },
        navArgument("homeID") {
            // Nullable lets routes built without "?homeID=" still match this destination.
            nullable = true
            type = NavType.StringType
        },
    )

    /**
     *  Convenience method to set the navigation arguments when constructing the route for this Screen
     *  This method should be used in the `navigateTo[Screen]` convenience method associated with this Screen
     */
    fun build(tab: UserLandingScreenTab = UserLandingScreenTab.HOMES, homeID: Int? = null) = tab.name.let { tabName ->
        val homeIDArg = homeID?.let { "?homeID=$it" } ?: ""
        "user-landing/$tabName$homeIDArg"
    }

    /**
     *  Convenience method to parse the navigation arguments from the navArgs bundle inside of the `composable` registration method associated
     *  with this Screen.
     */
    fun parse(navArgs: Bundle?) = object {
        // A missing bundle, a missing tab or a name that matches no UserLandingScreenTab falls
        // back to HOMES. The match is by exact, case-sensitive enum name.
        val tab = navArgs?.getString("tab")?.let { UserLandingScreenTab.values().find { tab -> tab.name == it } } ?: UserLandingScreenTab.HOMES
        // homeID travels as a string. Anything that is not a valid Int, such as "abc", becomes
        // null.
        val homeID = navArgs?.getString("homeID")?.toIntOrNull()
    }
}

/**
 *  Adds the `composable` for the UserLandingScreen to the NavHost associated with the application
 */
fun NavGraphBuilder.userLandingScreen(
    lastOpened: MutableState<LocalDateTime?>,
    notificationPresenter: EMNotificationPresenter,
    navController: NavController
)
{
    composable(
        route = UserLandingScreenRoute.string,
        arguments = UserLandingScreenRoute.arguments
    ) { navBackStackEntry ->

        val args = UserLandingScreenRoute.parse(navBackStackEntry.arguments)
        val viewModel = hiltViewModel<UserLandingScreenRouteViewModel>()
        // The effect reruns whenever lastOpened changes. Once it is more than
        // MINUTES_UNTIL_REFRESH past lastOpened, the app restarts at the splash screen.
        LaunchedEffect(lastOpened.value) {
            lastOpened.value?.apply {
                // The comparison is strict. Opened at 10:00, a check at 10:01:30 refreshes, but
                // one at exactly 10:01 does not.
                if (LocalDateTime.now().isAfter(plusMinutes(MINUTES_UNTIL_REFRESH))) {
                    // Clearing lastOpened first means the rerun this change triggers finds null
                    // and does nothing.
                    lastOpened.value = null
                    navController.makeStartAndNavigateToSplashScreen()
                }
            }
        }
        val userState = viewModel.userState
        val user = userState?.user
        // Without a user, the unavailable screen is shown instead of the landing content.
        if (user != null) {
            // Missing parts of the user state become empty lists or maps.
            val homes: List<Home> = viewModel.userState?.homes ?: listOf()
            val accessCodes: Map<Int, AccessCodes> = viewModel.userState?.accessCodes ?: mapOf()
            val upcomingStays: List<Stay> = viewModel.userState?.stays ?: listOf()
            val checklists: Map<String, StayChecklistContainer> = viewModel.userState?.stayChecklists ?: mapOf()
            val availabilityConfs: Map<Int, BookingAvailabilityConf> = viewModel.userState?.availabilityConfs ?: mapOf()
            val flexDrafts: Map<Int, Map<Int, List<Draft>>> = viewModel.userState?.flexDrafts ?: mapOf()

            UserLandingScreen(
                navController = navController,
                tab = args.tab,
                user = user,
                homeID = args.homeID,
                homes = homes,
                accessCodesMap = accessCodes,
                stays = upcomingStays,
                stayChecklists = checklists,
                availabilityConfMap = availabilityConfs,
                flexDrafts = flexDrafts,
                notificationPresenter = notificationPresenter,
                notificationPreferences = viewModel.notificationPreferences,
                updateHasDismissedNotificationPrompt = { viewModel.notificationPreferences = viewModel.notificationPreferences.copy(hasDismissedPrompt = true) },
                refreshFlexHomeYearData = viewModel::refreshDraftsAfterTimerEnd,
                refreshData = {
                    try {
                        viewModel.refreshUserState()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Any other Throwable thrown by the refresh call sends the user to the
                        // unavailable screen.
                        navController.makeStartAndNavigateToAppUnavailableScreen()
                    }
                }
            )
        } else {
            AppUnavailableScreen(
                presenter = notificationPresenter,
                problemClearedFN = {
                    navController.popBackStack()
                },
                logOutFN = {
                    viewModel.logOut(
                        navController = navController
                    )
                }
            )
        }
    }
}

/**
 * Navigates to the Screen associated with UserLandingScreenRoute
 */
fun NavController.navigateToUserLandingScreen(
    tab: UserLandingScreenTab = UserLandingScreenTab.HOMES,
    homeID: Int? = null,
    builder: NavOptionsBuilder.() -> Unit = {}
)
{
    // For example, build(HOMES, 42) gives "user-landing/HOMES?homeID=42", and build(HOMES) gives
    // "user-landing/HOMES".
    val route = UserLandingScreenRoute.build(tab, homeID)
    navigate(
        route = route,
        builder = builder
    )
}

/**
 * Makes the Screen associated with UserLandingScreenRoute the start destination and navigates to it,
 * popping the previous start destination
 */
fun NavController.makeStartAndNavigateToUserLandingScreen(
    tab: UserLandingScreenTab = UserLandingScreenTab.HOMES,
    homeID: Int? = null
)
{
    // The old start destination ID is read before it is replaced, because popUpTo needs the
    // previous one.
    val currentStartDestination = graph.startDestinationId
    graph.setStartDestination(UserLandingScreenRoute.string)
    navigateToUserLandingScreen(tab, homeID) {
        popUpTo(currentStartDestination) {
            // Inclusive also removes the old start destination itself, not just the entries above
            // it.
            inclusive = true
        }
    }
}

/**
 * Determines how often the user home screen should refresh if open for too long (minutes)
 */
private const val MINUTES_UNTIL_REFRESH: Long = 1

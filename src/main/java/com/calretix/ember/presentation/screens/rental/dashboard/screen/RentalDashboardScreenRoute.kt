/*
 * Registers the rental dashboard destination and navigates to it. The helper fills the homeID
 * placeholder; the composable reads the ID back, finds that home in the view model's homes, and
 * shows the dashboard or an unavailable screen.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen
import com.calretix.ember.presentation.screens.rental.year_details.navigateToRentalYearDetailScreen

private val rentalDashboardScreenRouteUtil = object {
    val string = "homes/{homeID}/rental/history"
    val arguments = listOf(navArgument("homeID") { type = NavType.IntType })

    // For homeID 42 this gives "homes/42/rental/history", which matches the pattern in string.
    fun build(homeID: Int): String = "homes/{homeID}/rental/history".replace("{homeID}", homeID.toString())

    fun parse(bundle: Bundle?) = RentalDashboardScreenRouteArgs(bundle)
}

fun NavController.navigateToRentalDashboardScreen(
    homeID: Int,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    this.navigate(rentalDashboardScreenRouteUtil.build(homeID), builder)
}

fun NavGraphBuilder.rentalDashboardScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter
) {
    // The arguments list declares homeID as an Int, so the navigation library parses that path
    // segment into the entry's Bundle.
    composable(rentalDashboardScreenRouteUtil.string, arguments = rentalDashboardScreenRouteUtil.arguments) { entry ->
        val args = rentalDashboardScreenRouteUtil.parse(entry.arguments)
        val viewModel: RentalDashboardScreenRouteViewModel = hiltViewModel()

        // homes is null when there is no user state; a null list or an unmatched ID leaves home
        // null.
        val home = viewModel.homes?.find { it.id == args.homeID }
        if (home != null) {
            RentalDashboardScreen(
                openDetailScreen = { year, detailCollection ->
                    navController.navigateToRentalYearDetailScreen(home.id, year, detailCollection)
                },
                fetchRentalYear = { viewModel.fetchRentalYear(home.id.toString(), it) },
                backOnClick = { navController.popBackStack() },
                home = home,
            )
        } else {
            // Clearing the problem pops back rather than retrying the lookup.
            AppUnavailableScreen(
                presenter = notificationPresenter,
                problemClearedFN = { navController.popBackStack() }
            )
        }
    }
}

/*
 * Registers the rental dashboard as a modal overlay at a route keyed by an integer home ID. Each
 * composition parses the ID, finds the home among the homes from the Hilt view model and, if
 * found, shows RentalDashboardScreen inside EMModal. The screen's callbacks open the year detail
 * screen, fetch one rental year through the view model with the home ID as a string, and hide the
 * modal.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.modal

import android.os.Bundle
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.common.find
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreen
import com.calretix.ember.presentation.screens.rental.year_details.navigateToRentalYearDetailScreen
import kotlinx.coroutines.launch

private val ROUTE = object {
    val string = "homes/{homeID}/rental"
    val arguments = listOf(navArgument("homeID") { type = NavType.IntType })

    // getInt gives 0 when the key is missing, so the ID handed to ParsedArgs is null only when the
    // bundle is null.
    fun parse(bundle: Bundle?) = ParsedArgs(bundle?.getInt("homeID"))
}

/**
 * The rental dashboard of a home in a modal: its years of payout and occupancy, where a year's
 * details open the year details screen. The modal closes itself when the home is not among the
 * user's homes.
 */
fun NavGraphBuilder.rentalDashboardModalRoute(navController: NavController) =
    overlayUsingModalState(ROUTE.string, ROUTE.arguments) { navEntry, modalState ->
        val args = ROUTE.parse(navEntry.arguments)
        val viewModel = hiltViewModel<RentalDashboardModalRouteViewModel>()
        val home = viewModel.getHomes()?.find(args.homeID)
        // Remembered so that backOnClick can launch hide from a click. The scope is cancelled when
        // this entry leaves the composition.
        val scope = rememberCoroutineScope()

        if (home != null) {
            EMModal(state = modalState) {
                RentalDashboardScreen(
                    home = home,
                    openDetailScreen = { year, detailCollection ->
                        navController.navigateToRentalYearDetailScreen(home.id, year, detailCollection)
                    },
                    fetchRentalYear = { viewModel.fetchRentalYear(home.id.toString(), it) },
                    backOnClick = { scope.launch { modalState.hide() } },
                )
            }
        } else {
            modalState.CancelView()
        }
    }

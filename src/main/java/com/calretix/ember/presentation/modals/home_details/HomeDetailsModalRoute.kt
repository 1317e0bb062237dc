/*
 * Registers a bottom-sheet-style modal route at homes/{homeID} and gives callers a way to navigate
 * to it. The private ROUTE object builds the path from an ID and reads that ID back from the
 * navigation entry's arguments. The overlay body then pulls the user, home, stays, availability
 * configuration and guides for that ID from the view model's user state. It shows HomeDetailsModal
 * when the required pieces exist and cancels the modal otherwise.
 */
package com.calretix.ember.presentation.modals.home_details

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.common.find
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

private val ROUTE = object {
    val arguments = listOf(
        navArgument("homeID") {
            type = NavType.IntType
        }
    )
    val string = "homes/{homeID}"

    // A null bundle yields a null homeID; Bundle.getInt returns 0 when the key is absent.
    fun parse(bundle: Bundle?) = object {
        val homeID: Int? = bundle?.getInt("homeID")
    }

    // Fills the placeholder in string, so build(7) gives "homes/7", which matches the pattern
    // registered with arguments.
    fun build(
        homeID: Int,
    ): String = string.replace("{homeID}", "$homeID")

}

fun NavController.navigateToHomeDetails(
    homeID: Int
) {
    this.navigate(ROUTE.build(homeID))
}

fun NavGraphBuilder.homeDetailsModalRoute(navController: NavController) {
    overlayUsingModalState(ROUTE.string, ROUTE.arguments, skipHalfExpanded = true) { navEntry, modalState ->
        val args = ROUTE.parse(navEntry.arguments)
        val vm = hiltViewModel<HomeDetailsModalRouteViewModel>()
        val userID = vm.userState?.user?.id
        val home = vm.userState?.homes?.find(args.homeID)
        // Keeps only stays whose homeID equals the route's ID, so an empty list still counts as
        // present.
        val homeStays = vm.userState?.stays?.filter { it.homeID == args.homeID }
        val availabilityConf = args.homeID?.let { vm.userState?.availabilityConfs?.get(it) }
        val guides = args.homeID?.let { vm.userState?.guides?.get(it) }
        // Guides are optional and fall back to an empty list, while the other four values must all
        // be non-null before the modal is shown.
        if (userID != null && home != null && homeStays != null && availabilityConf != null) {
            HomeDetailsModal(
                navController = navController,
                state = modalState,
                userID = userID,
                home = home,
                stays = homeStays,
                availabilityConf = availabilityConf,
                guides = guides ?: listOf()
            )
        } else {
            // Required data is missing, so the modal closes itself
            modalState.CancelView()
        }
    }
}

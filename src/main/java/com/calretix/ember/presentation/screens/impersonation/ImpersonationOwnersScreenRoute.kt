/*
 * Registers a navigation destination that takes an integer homeID path argument and shows the
 * impersonation owners screen for that home. A route helper turns a homeID into a concrete path
 * and reads it back from the back stack entry's arguments. The destination leaves itself if no
 * homeID can be read; otherwise it connects the screen's callbacks to a Hilt view model for
 * loading owners and impersonating one.
 */
package com.calretix.ember.presentation.screens.impersonation

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.common.find

private const val ImpersonationOwnersScreenRoute = "impersonate-owners"
private const val UNKNOWN_ERR_ALERT_TITLE = "Oops, something went wrong"
private const val UNKNOWN_ERR_ALERT_BODY = "Something went wrong while trying to impersonate. Please try again."

// region ROUTE_UTILITY
private val impersonationOwnersScreenRouteUtil = object {
    val string = "impersonate/{homeID}"
    val arguments = listOf(navArgument("homeID") { type = NavType.IntType })

    // For example, build(42) gives "impersonate/42", which matches the pattern registered with
    // composable.
    fun build(homeID: Int) = "impersonate/{homeID}".replace("{homeID}", homeID.toString())

    // homeID is only null when the back stack entry carries no arguments
    fun parse(bundle: Bundle?) = object {
        // A Bundle that lacks the key still gives 0 here, not null.
        val homeID: Int? = bundle?.getInt("homeID")
    }
}
// endregion

// region ROUTE_BUILDERS
/**
 * Launch the impersonation screen for the given [homeID]
 */
fun NavController.navigateToImpersonationOwnersScreen(homeID: Int) =
    navigate(impersonationOwnersScreenRouteUtil.build(homeID))

fun NavGraphBuilder.impersonationOwnersScreenRoute(
    navController: NavController
) {
    composable(
        route = impersonationOwnersScreenRouteUtil.string,
        arguments = impersonationOwnersScreenRouteUtil.arguments
    ) {
        val args = impersonationOwnersScreenRouteUtil.parse(it.arguments)
        val viewModel = hiltViewModel<ImpersonationOwnersScreenRouteViewModel>()
        // With no homeID, the destination pops itself and draws nothing.
        val homeID = args.homeID ?: run {
            navController.popBackStack()
            return@composable
        }

        // homeName is null when userState or homes is null, or when find returns null.
        ImpersonationOwnersScreen(
            homeName = viewModel.userState?.homes?.find(homeID)?.name,
            loadOwners = { viewModel.getOwners(homeID) },
            backOnClick = { navController.popBackStack() },
            userOnClick = { owner ->
                viewModel.impersonate(owner, navController)
            }
        )
    }
}
// endregion

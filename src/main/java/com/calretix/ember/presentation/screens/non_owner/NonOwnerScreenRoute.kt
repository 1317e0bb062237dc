/*
 * Registers the non-owner screen under a fixed route and provides helpers that either push it or
 * make it the graph's new start destination. The composable gets a Hilt view model and reads admin
 * status and notification preferences through it. It then wires the screen's callbacks to logout,
 * opening listings, and debug and impersonation navigation that only admins can reach.
 */
package com.calretix.ember.presentation.screens.non_owner

import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import com.calretix.ember.extensions.openListingsURI
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.debug.navigateToDebugScreen
import com.calretix.ember.presentation.screens.impersonation.navigateToImpersonationScreen

private const val NonOwnerScreenRoute = "non-owner"

fun NavController.navigateToNonOwnerScreen(
    builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(NonOwnerScreenRoute, builder = builder)

// Makes this screen the graph's start destination and pops the previous start off the back stack.
fun NavController.makeStartAndNavigateToNonOwnerScreen() {
    // Captured before setStartDestination changes it, so popUpTo removes the old start destination
    // (inclusive) and not the new one.
    val originalRoute = graph.startDestinationId
    graph.setStartDestination(NonOwnerScreenRoute)
    navigateToNonOwnerScreen {
        popUpTo(originalRoute) {
            inclusive = true
        }
    }
}

fun NavGraphBuilder.nonOwnerScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter
) {
    composable(route = NonOwnerScreenRoute) {
        val viewModel = hiltViewModel<NonOwnerScreenRouteViewModel>()
        val uriHandler = LocalUriHandler.current
        // A null user state or null user counts as non-admin.
        val isAdmin = viewModel.userState?.user?.isAdmin() ?: false

        NonOwnerScreen(
            isAdmin,
            notificationPresenter,
            viewModel.notificationPreferences,
            {
                // copy(true) sets only the first constructor parameter, and the assignment writes
                // through the view model's setter into AppState.
                viewModel.notificationPreferences =
                    viewModel.notificationPreferences.copy(true)
            },
            { viewModel.logout(navController) },
            {
                uriHandler.openListingsURI()
            },
            {
                // The isAdmin value read when the screen was composed is checked again here, so a
                // tap from a non-admin does nothing.
                if (isAdmin) {
                    navController.navigateToDebugScreen()
                }
            },
            {
                if (isAdmin) {
                    navController.navigateToImpersonationScreen()
                }
            }
        )
    }
}

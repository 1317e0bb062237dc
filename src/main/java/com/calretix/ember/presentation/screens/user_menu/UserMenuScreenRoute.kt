/*
 * Registers the user menu destination and a NavController extension that navigates to it. On
 * composition the destination gets its view model from Hilt, shows UserMenuScreen when a user is
 * available, and wires its debug toggle and logout back to that view model.
 */
package com.calretix.ember.presentation.screens.user_menu

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val UserMenuScreenRoute = "user-menu"

fun NavController.navigateToUserMenuScreen() {
    navigate(UserMenuScreenRoute)
}

fun NavGraphBuilder.userMenuScreenRoute(
    navController: NavController,
) {
    composable(route = UserMenuScreenRoute) {
        val viewModel = hiltViewModel<UserMenuScreenRouteViewModel>()

        // A null user leaves UserMenuScreen uncomposed and takes the logout branch.
        viewModel.user?.let { user ->
            UserMenuScreen(
                controller = navController,
                user = user,
                debugMode = viewModel.debugMode,
                debugModeOnChange = { viewModel.debugMode = it },
                logoutOnClick = { viewModel.logout(navController) }
            )
        } ?: run {
            // No user is signed in, so leave via logout
            LaunchedEffect(key1 = true) {
                // The constant key runs logout once when this branch enters composition, not again
                // on each recomposition.
                viewModel.logout(navController)
            }
        }
    }
}

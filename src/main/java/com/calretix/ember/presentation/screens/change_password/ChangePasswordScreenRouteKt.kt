/*
 * Registers the change-password destination in a navigation graph and adds a NavController
 * extension that opens it. Both use the same private route string, so they stay matched.
 */
package com.calretix.ember.presentation.screens.change_password

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val ChangePasswordScreenRoute = "change-password";
fun NavController.navigateToChangePasswordScreen() {
    navigate(ChangePasswordScreenRoute);
}

fun NavGraphBuilder.changePasswordScreenRoute(
    navController: NavController
) {
    composable(route = ChangePasswordScreenRoute) {
        // The view model obtained here, scoped by Hilt to this destination, is passed to the
        // screen as its delegate.
        val vm: ChangePasswordScreenRouteViewModel = hiltViewModel();

        ChangePasswordScreen(
            delegate = vm,
            backOnClick = {
                navController.popBackStack();
            }
        );
    }
}

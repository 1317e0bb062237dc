/*
 * Registers the forgot-password destination and lets callers open it, both through one private
 * route string so the two cannot drift apart. The destination wires the screen's send action to
 * its view model and its back action to popping the back stack.
 */
package com.calretix.ember.presentation.screens.forgot_password

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.calretix.ember.presentation.components.EMNotificationPresenter

private const val ForgotPasswordScreenRoute = "forgot-password"

fun NavController.navigateToForgotPasswordScreen() =
    this.navigate(ForgotPasswordScreenRoute)

fun NavGraphBuilder.forgotPasswordScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) {
    composable(
        route = ForgotPasswordScreenRoute
    ) {
        // hiltViewModel scopes this model to the destination's back-stack entry.
        val model: ForgotPasswordScreenRouteViewModel = hiltViewModel()
        ForgotPasswordScreen(
            notificationPresenter = notificationPresenter,
            sendResetEmail = { email ->
                model.sendResetEmail(email)
            },
            backOnClick = {
                navController.popBackStack()
            }
        )
    }
}

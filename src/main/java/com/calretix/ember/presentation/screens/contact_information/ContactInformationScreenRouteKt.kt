/*
 * Adds the "contact-info" destination to a navigation graph and gives a helper to navigate to it.
 * On composition, the destination gets its view model from Hilt and reads the current user. If a
 * user exists, it shows the contact information screen, with the notification presenter and the
 * view model's update function passed into the screen state. If not, it shows the app-unavailable
 * screen. Both the back action and the problem-cleared callback pop the back stack.
 */
package com.calretix.ember.presentation.screens.contact_information

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.calretix.ember.data.models.User
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen

/**
 * The helper and the registration both use this constant, so the two routes always match.
 */
private const val ContactInformationScreenRoute = "contact-info"

fun NavController.navigateToContactInformationScreen() {
    navigate(ContactInformationScreenRoute)
}

fun NavGraphBuilder.contactInformationScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) {
    composable(
        route = ContactInformationScreenRoute,
    ) {
        val viewModel: ContactInformationScreenRouteViewModel = hiltViewModel()
        // The user is null when either userState or its user is null. Both cases lead to the
        // unavailable screen.
        val user: User? = viewModel.userState?.user
        if (user != null) {
            ContactInformationScreen(
                state = rememberContactInformationScreenState(
                    user,
                    notificationPresenter,
                    viewModel::update,
                ),
                backOnClick = {
                    navController.popBackStack()
                },
            )
        } else {
            AppUnavailableScreen(
                presenter = notificationPresenter,
                problemClearedFN = {
                    navController.popBackStack()
                },
            )
        }
    }
}

/*
 * Registers the settings destination and gives callers a way to navigate to it. The destination
 * takes its view model from Hilt and passes the current settings to the screen. Edited settings
 * are written back through the view model, and the last callback pops the back stack.
 */
package com.calretix.ember.presentation.screens.app_settings

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.calretix.ember.presentation.components.EMNotificationPresenter

/**
 * Used by both navigation and registration, so the two always match.
 */
private const val AppSettingsScreenRoute = "app-settings"

fun NavController.navigateToAppSettings() {
    this.navigate(AppSettingsScreenRoute)
}

fun NavGraphBuilder.appSettingsRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter
) {
    composable(AppSettingsScreenRoute) {
        val viewModel = hiltViewModel<AppSettingsRouteViewModel>()
        AppSettingsScreen(
            viewModel.settings,
            notificationPresenter,
            { settings -> viewModel.settings = settings },
            { navController.popBackStack() }
        )
    }
}

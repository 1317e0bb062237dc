package com.calretix.ember.presentation.screens.app_unavailable

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.calretix.ember.presentation.screens.splash.makeStartAndNavigateToSplashScreen

private const val AppUnavailableScreenRoute = "app-unavailable"

// Makes this screen the graph's start destination and pops the previous start off the back stack.
fun NavController.makeStartAndNavigateToAppUnavailableScreen() {
    // Read before the start changes, so popUpTo removes the old start rather than this screen.
    val originalStartId = graph.startDestinationId
    graph.setStartDestination(AppUnavailableScreenRoute)
    navigate(AppUnavailableScreenRoute) {
        popUpTo(originalStartId) {
            inclusive = true
        }
    }
}

fun NavGraphBuilder.appUnavailableRoute(
    navController: NavController,
) {
    composable(route = AppUnavailableScreenRoute) {
        val viewModel = hiltViewModel<AppUnavailableScreenRouteViewModel>()
        // Once a refresh succeeds, the splash routes the user on as at start-up.
        AppUnavailableScreen(
            presenter = viewModel.notificationPresenter,
            refreshDataFN = { viewModel.refresh() },
            problemClearedFN = { navController.makeStartAndNavigateToSplashScreen() },
            logOutFN = { viewModel.logOut(navController) },
        )
    }
}

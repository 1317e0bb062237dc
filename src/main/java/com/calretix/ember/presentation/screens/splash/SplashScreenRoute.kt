/*
 * Registers the splash destination and lets callers make it the graph's start, with the splash
 * view model's start-up navigation driving what follows.
 */
package com.calretix.ember.presentation.screens.splash

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val ROUTE = "splash"

val NavController.Companion.splashScreenRoute get() = ROUTE

fun NavController.makeStartAndNavigateToSplashScreen() {
    // The old start id is read before setStartDestination replaces it, so popUpTo can still remove
    // that entry, inclusive, from the back stack.
    val fromId = graph.startDestinationId
    graph.setStartDestination(ROUTE)
    navigate(ROUTE) {
        popUpTo(fromId) {
            inclusive = true
        }
    }
}

fun NavGraphBuilder.splashScreenRoute(
    navController: NavController,
) = composable(ROUTE) {
    val model: SplashScreenRouteViewModel = hiltViewModel()
    SplashScreen(
        makeInitialNavigation = { model.makeInitialNavigation(navController) }
    )
}

/*
 * Registers the debug screen as a navigation destination. Its content gets a Hilt view model whose
 * settings property passes reads and writes through to shared app state, and it wires the back and
 * impersonation clicks to navigation.
 */
package com.calretix.ember.presentation.screens.debug

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.calretix.ember.presentation.screens.impersonation.navigateToImpersonationScreen

/**
 * Used both to register the destination and to navigate, so the two always match.
 */
private const val DebugScreenRoute = "debug"

fun NavController.navigateToDebugScreen() {
    this.navigate(DebugScreenRoute)
}

fun NavGraphBuilder.debugScreenRoute(
    navController: NavController
) {
    composable(
        route = DebugScreenRoute
    ) {
        val viewModel: DebugScreenRouteViewModel = hiltViewModel()

        DebugScreen(
            settings = viewModel.settings,
            updateSettings = { viewModel.settings = it },
            backOnClick = {
                navController.popBackStack()
            },
            impersonateOnClick = {
                navController.navigateToImpersonationScreen()
            }
        )
    }
}

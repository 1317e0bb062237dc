/*
 * Registers the impersonation entry screen in the navigation graph under one fixed route, and adds
 * a NavController extension for reaching it. Back pops the stack, and choosing a home opens the
 * owners screen for that home's id.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val ImpersonationScreenRoute = "impersonate"
fun NavController.navigateToImpersonationScreen() = navigate(ImpersonationScreenRoute)
fun NavGraphBuilder.impersonationScreenRoute(navController: NavController) =
    composable(
        route = ImpersonationScreenRoute
    ) {
        // Scoped by Hilt to this destination's back-stack entry, so it lives as long as the entry
        // does.
        val model = hiltViewModel<ImpersonationScreenRouteViewModel>()
        ImpersonationScreen(
            loadHomes = { model.getHomes() },
            backOnClick = {
                navController.popBackStack()
            },
            homeOnClick = { home ->
                navController.navigateToImpersonationOwnersScreen(home.id)
            }
        )
    }

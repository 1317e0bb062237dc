/*
 * Registers the stays destination in the navigation graph and lets callers navigate to it with an
 * optional home ID. The route object builds the route string, declares its int argument and parses
 * the entry's bundle into StaysScreenRouteArgs. The destination then reads user state from its
 * ViewModel and passes it, with the parsed home ID, into the screen state for StaysScreen.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

private val ROUTE = object {
    val string = "stays?homeID={homeID}"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType }
    )

    // A null homeID becomes -1 because an IntType argument cannot carry null; for example build(7)
    // gives stays?homeID=7 and build() gives stays?homeID=-1.
    fun build(
        homeID: Int? = null
    ) = string.replace(
        oldValue = "{homeID}",
        newValue = homeID?.toString() ?: "-1"
    )

    fun parse(
        bundle: Bundle?
    ) = StaysScreenRouteArgs(
        bundle
    )
}

fun NavController.navigateToStaysScreen(
    homeID: Int? = null,
    builder: NavOptionsBuilder.() -> Unit
) = navigate(
    route = ROUTE.build(
        homeID = homeID
    ),
    builder = builder
)

fun NavGraphBuilder.staysScreenRoute(
    navController: NavController
) {
    composable(
        route = ROUTE.string,
        arguments = ROUTE.arguments
    ) { navEntry ->
        val args = ROUTE.parse(
            bundle = navEntry.arguments
        )

        val viewModel = hiltViewModel<StaysScreenRouteViewModel>()

        // userState may be null, so each collection falls back to empty and the state is still
        // built.
        val state = rememberStaysScreenState(
            selectedHomeId = args.homeID,
            homes = viewModel.userState?.homes ?: emptyList(),
            stays = viewModel.userState?.stays ?: emptyList(),
            bookingConfs = viewModel.userState?.availabilityConfs ?: emptyMap()
        )

        StaysScreen(
            state = state,
            navController = navController
        )
    }
}

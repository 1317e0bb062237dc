/*
 * Registers and navigates to the auto-upgrades wizard step for one flex draft, identified by home
 * ID, year and position. The route template, its typed arguments and the builder are kept together
 * in one private object so the placeholders, the argument names and the replacements stay in sync.
 * When the destination opens, its arguments are parsed and used to look up the availability
 * config, the draft and its weeks in the view model. It then shows the wizard, or a fallback
 * screen if the data is missing.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen

private val flexSetupAutoUpgradesScreenRouteUtil = object {

    // Each placeholder name must match an entry in arguments and a replace call in build, or
    // navigation to the built path will not match this destination.
    val string = "homes/{homeID}/flex/{year}/{position}/wizard/auto-upgrades"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("position") { type = NavType.IntType }
    )

    fun build(
        homeID: Int,
        year: Int,
        position: Int
    ): String {
        // Fills each placeholder with its number, e.g. build(7, 3, 2) gives
        // "homes/7/flex/3/2/wizard/auto-upgrades".
        return string
            .replace("{homeID}", homeID.toString())
            .replace("{year}", year.toString())
            .replace("{position}", position.toString())
    }

    fun parse(bundle: Bundle?) = FlexSetupAutoUpgradesScreenRouteArgs(bundle)
}

/**
 * The builder lets callers add nav options such as popUpTo; it does nothing by default.
 */
fun NavController.navigateToFlexSetupAutoUpgradesScreen(
    homeID: Int,
    year: Int,
    position: Int,
    builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(
    route = flexSetupAutoUpgradesScreenRouteUtil.build(
        homeID = homeID,
        year = year,
        position = position
    ),
    builder = builder
)

fun NavGraphBuilder.flexSetupAutoUpgradesScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter
) = composable(
    route = flexSetupAutoUpgradesScreenRouteUtil.string,
    arguments = flexSetupAutoUpgradesScreenRouteUtil.arguments
) {
    val args = flexSetupAutoUpgradesScreenRouteUtil.parse(it.arguments)
    val viewmodel = hiltViewModel<FlexSetupAutoUpgradesScreenRouteViewModel>()

    val conf = viewmodel.availabilityConfigs?.get(args.homeID)

    // The draft is found by home ID, then year, then the first draft whose position matches, so
    // with duplicate positions the earliest one wins.
    val draft = viewmodel.flexDrafts?.get(args.homeID)?.let {
        it[args.year]
    }?.find {
        it.position == args.position
    }

    // Weeks are keyed by the draft's own home ID and year; if none are found, an empty list is
    // used and the screen still shows.
    val week = draft?.let {
        viewmodel.weeks?.get(it.homeID)?.get(it.year)
    } ?: listOf()

    // A missing config or draft, e.g. before user state has loaded, shows the fallback instead of
    // the wizard.
    if (conf != null && draft != null) {
        FlexSetupAutoUpgradesScreen(
            state = rememberFlexSetupAutoUpgradesScreenState(
                initialDraft = draft,
                initialWeeks = week,
                initialAvailabilityConfig = conf,
                delegate = FlexSetupAutoUpgradesScreenRouteCoordinator(
                    draft = draft,
                    navController = navController,
                    notificationPresenter = notificationPresenter,
                    viewModel = viewmodel
                )
            )
        )
    } else {
        // Once the problem is cleared, the fallback leaves by popping this destination off the
        // back stack.
        AppUnavailableScreen(
            presenter = notificationPresenter,
            problemClearedFN = {
                navController.popBackStack()
            }
        )
    }

}

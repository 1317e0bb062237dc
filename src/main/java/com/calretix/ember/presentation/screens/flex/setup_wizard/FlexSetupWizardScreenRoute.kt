/*
 * Registers the flex setup wizard destination and navigates to it for a given home ID, year and
 * position. A private helper holds the route pattern and its three integer arguments. It builds a
 * concrete route from that pattern and reads the values back from the back-stack Bundle. On
 * composition, the destination looks up the matching draft, weeks and wishes through the view
 * model. If no draft matches, it shows the unavailable screen; otherwise it passes a coordinator
 * to the wizard state as its delegate.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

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

private val Util = object {
    val path = "homes/{homeID}/flex/{year}/{position}/wizard"
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("position") { type = NavType.IntType },
    )

    // Each placeholder is replaced by plain text, so homeID 7, year 5 and position 2 give
    // "homes/7/flex/5/2/wizard".
    fun buildRoute(homeID: Int, year: Int, position: Int): String {
        return path
            .replace("{homeID}", homeID.toString())
            .replace("{year}", year.toString())
            .replace("{position}", position.toString())
    }

    // The fields are null only when the Bundle itself is null; a missing key reads as 0 from
    // getInt rather than null.
    fun parseArguments(bundle: Bundle?) = object {
        val homeID: Int? = bundle?.getInt("homeID")
        val year: Int? = bundle?.getInt("year")
        val position: Int? = bundle?.getInt("position")
    }
}

val NavController.Companion.flexSetupWizardScreenRoute
    get() = Util.path

fun NavController.navigateToFlexSetupWizardScreen(
    homeID: Int,
    year: Int,
    position: Int,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate(Util.buildRoute(homeID, year, position), builder)

/**
 * Wires up the Wizard screen.
 *
 * @param navController the screen's root-level [NavController].
 * @param notificationPresenter the screen's root-level [EMNotificationPresenter].
 */
fun NavGraphBuilder.flexSetupWizardScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) = composable(
    route = Util.path,
    arguments = Util.arguments,
) { backstackEntry ->
    val args = Util.parseArguments(backstackEntry.arguments)
    val viewModel = hiltViewModel<FlexSetupWizardScreenRouteViewModel>()
    // The draft is null if there is no user state or no entry for the home or year, or if no draft
    // has this position; duplicate positions resolve to the first in the list.
    val draft = viewModel.flexDrafts?.get(args.homeID)
        ?.get(args.year)?.firstOrNull { it.position == args.position }
    // Missing weeks or wishes fall back to empty lists, so only a missing draft blocks the wizard.
    val weeks = viewModel.flexWeeks?.get(args.homeID)?.get(args.year) ?: emptyList()
    val wishes = viewModel.flexWishes?.get(args.homeID)?.get(args.year) ?: emptyList()

    // Returning early ensures the coordinator and wizard state are never built without a draft;
    // clearing the problem pops this destination.
    if (draft == null) {
        AppUnavailableScreen(
            presenter = notificationPresenter,
            problemClearedFN = { navController.popBackStack() },
        )

        return@composable
    }

    val coordinator = FlexSetupWizardScreenRouteCoordinator(
        draft = draft,
        navController = navController,
        notificationPresenter = notificationPresenter,
        viewModel = viewModel,
    )

    FlexSetupWizardScreen(
        state = rememberFlexSetupWizardScreenState(
            initialDraft = draft,
            weeks = weeks,
            wishes = wishes,
            delegate = coordinator,
        ),
        backOnClick = { navController.popBackStack() },
    )
}

/*
 * Registers the navigation destination for a flex draft identified by home ID, year and position,
 * and adds a NavController extension that navigates to it. The private route object turns the
 * pattern into a concrete path and wraps the back-stack arguments in
 * FlexSmartDraftScreenRouteArgs. When the destination is shown, it looks up the matching draft in
 * the Hilt view model. If a draft is found, it shows the draft screen, with a coordinator built
 * from that draft. If not, it shows an unavailable screen that pops back once the problem clears.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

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
import com.calretix.ember.presentation.screens.flex.setup_wizard.flexSetupWizardScreenRoute
import com.calretix.ember.presentation.screens.flex.setup_wizard.navigateToFlexSetupWizardScreen
import com.calretix.ember.presentation.screens.user_landing.userLandingScreenRoute

private object FlexSmartDraftScreenRoute {
    /**
     * The placeholder names in braces must match the navArgument names below, or both build and
     * argument parsing break.
     */
    val string = "homes/{homeID}/flex/{year}/{position}/draft"
    val arguments = listOf(
        navArgument("homeID") {
            type = NavType.IntType
        },
        navArgument("year") {
            type = NavType.IntType
        },
        navArgument("position") {
            type = NavType.IntType
        },
    )

    fun build(homeID: Int, year: Int, position: Int): String {
        // For example, build(7, 5, 3) gives "homes/7/flex/5/3/draft".
        return string.replace(
            "{homeID}",
            homeID.toString()
        ).replace(
            "{year}",
            year.toString()
        ).replace(
            "{position}",
            position.toString()
        )
    }

    fun parse(bundle: Bundle?): FlexSmartDraftScreenRouteArgs {
        return FlexSmartDraftScreenRouteArgs(bundle = bundle)
    }
}

fun NavController.navigateToFlexSmartDraftScreen(
    homeID: Int,
    year: Int,
    position: Int,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigate(FlexSmartDraftScreenRoute.build(homeID, year, position), builder)
}

fun NavGraphBuilder.flexSmartDraftScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) {
    composable(
        route = FlexSmartDraftScreenRoute.string,
        arguments = FlexSmartDraftScreenRoute.arguments,
    ) { backStackEntry ->
        val args = FlexSmartDraftScreenRoute.parse(backStackEntry.arguments)
        val routeViewModel = hiltViewModel<FlexSmartDraftScreenRouteViewModel>()
        // The result is null if flexDrafts is null, if there is no entry for the home or the year,
        // or if no draft in that year has the requested position.
        val draft = routeViewModel.flexDrafts
            ?.get(args.homeID)
            ?.get(args.year)
            ?.firstOrNull { it.position == args.position }

        if (draft != null) {
            FlexSmartDraftScreen(
                state = rememberFlexSmartDraftScreenState(
                    initialDraft = draft,
                    delegate = FlexSmartDraftScreenRouteCoordinator(
                        draft = draft,
                        notificationPresenter = notificationPresenter,
                        viewModel = routeViewModel,
                    ),
                ),
                nextOnClick = {
                    if (navController.previousBackStackEntry?.destination?.route == NavController.flexSetupWizardScreenRoute) {
                        // When the setup wizard is the entry directly below this one, popping
                        // returns to it instead of pushing a second copy.
                        navController.popBackStack()
                    } else {
                        navController.navigateToFlexSetupWizardScreen(
                            homeID = draft.homeID,
                            year = draft.year,
                            position = draft.position,
                        ) {
                            // Removes the destinations above user landing before pushing the
                            // wizard, so going back from the wizard returns to user landing.
                            popUpTo(NavController.userLandingScreenRoute)
                        }
                    }
                },
                backOnClick = {
                    navController.popBackStack()
                },
            )
        } else {
            // Shown whenever the draft lookup fails, including when the arguments are missing.
            AppUnavailableScreen(
                presenter = notificationPresenter,
                problemClearedFN = {
                    navController.popBackStack()
                },
            )
        }
    }
}

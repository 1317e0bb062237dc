/*
 * Registers and opens the flex setup weeks screen. The navigate extension fills a route template
 * with three integer arguments. The graph entry reads them back and uses the view model to find
 * the matching home, availability config, draft and weeks. The screen renders only when the home,
 * config and draft are all found; otherwise a fallback screen pops the back stack.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks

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

/**
 * Lower bound for the rank scale on the screen; a draft whose blocks have higher ranks raises it.
 */
private const val DEFAULT_MAX_RANK = 52

private val flexSetupWeeksScreenRouteUtil = object {
    // Placeholder names must match the navArgument names, the keys replaced in build and the keys
    // read in parse.
    val string: String = "homes/{homeID}/flex/{year}/{position}/wizard/weeks"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("position") { type = NavType.IntType },
    )

    // Fills each placeholder, so homeID 7, year 30 and position 1 give
    // homes/7/flex/30/1/wizard/weeks.
    fun build(homeID: Int, year: Int, position: Int): String {
        return string
            .replace("{homeID}", homeID.toString())
            .replace("{year}", year.toString())
            .replace("{position}", position.toString())
    }

    // Bundle.getInt returns 0 for an absent key, so each field is null only when the whole bundle
    // is null.
    fun parse(arguments: Bundle?) = object {
        val homeID: Int? = arguments?.getInt("homeID")
        val year: Int? = arguments?.getInt("year")
        val position: Int? = arguments?.getInt("position")
    }
}

fun NavController.navigateToFlexSetupWeeksScreen(
    homeID: Int,
    year: Int,
    position: Int,
    builder: (NavOptionsBuilder.() -> Unit) = {}
) {
    this.navigate(
        flexSetupWeeksScreenRouteUtil.build(homeID, year, position),
        builder
    )
}

fun NavGraphBuilder.flexSetupWeeksScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter
) {
    this.composable(
        flexSetupWeeksScreenRouteUtil.string,
        flexSetupWeeksScreenRouteUtil.arguments
    ) {
        val args = flexSetupWeeksScreenRouteUtil.parse(it.arguments)
        val vm = hiltViewModel<FlexSetupWeeksScreenRouteViewModel>()

        // Each lookup yields null when a map level or a match is missing.
        val home = vm.getHomes()?.firstOrNull { h -> h.id == args.homeID }
        val availabilityConfig = vm.getAvailabilityConfigs()?.get(args.homeID)
        val draft = vm
            .getFlexDrafts()?.get(args.homeID)
            ?.get(args.year)
            ?.firstOrNull { d -> d.position == args.position }
        // Weeks are keyed by the resolved draft rather than the raw arguments; with no draft or no
        // entry the list is empty.
        val weeks = vm.getWeeks()?.get(draft?.homeID)?.get(draft?.year) ?: listOf()

        when {
            // If any of the three lookups failed, the unavailable screen is shown, and its cleared
            // callback returns to the previous destination.
            home == null || availabilityConfig == null || draft == null -> {
                AppUnavailableScreen(
                    presenter = notificationPresenter,
                    problemClearedFN = { navController.popBackStack() }
                )
            }

            else -> {
                // maxRank is the larger of 52 and the highest block rank: ranks 3 and 60 give 60,
                // and no blocks give 52. Night segments are saved against the home id and the
                // draft year, and both next and back simply pop the back stack.
                FlexSetupWeeksScreen(
                    home = home,
                    draft = draft,
                    weeks = weeks,
                    availabilityConfig = availabilityConfig,
                    maxRank = maxOf(
                        DEFAULT_MAX_RANK,
                        draft.blocks?.maxOfOrNull { b -> b.rank } ?: 0
                    ),
                    notificationPresenter = notificationPresenter,
                    updateNights = { segs ->
                        vm.updateNightSegmentsUseCase(home.id, draft.year, segs)
                    },
                    backOnClick = { navController.popBackStack() },
                    nextOnClick = { navController.popBackStack() }
                )
            }
        }
    }
}

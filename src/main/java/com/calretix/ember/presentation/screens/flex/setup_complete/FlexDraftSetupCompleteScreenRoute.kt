/*
 * Wires the flex draft setup-complete screen into navigation. One helper object holds the route
 * template, its three integer arguments, and the code to fill in or read back those values.
 * Callers navigate with a concrete path built from that template. The registered graph entry
 * parses the arguments, looks up the matching draft through the view model, and shows either the
 * completion screen or an unavailable screen.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete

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

private val flexDraftSetupCompleteScreenRouteUtil = object {
    // Each brace placeholder must match a navArgument name below and a key read in parse.
    val string = "homes/{homeID}/flex/{year}/{position}/wizard/complete"
    val arguments = listOf(
        navArgument(name = "homeID") {
            type = NavType.IntType
        },
        navArgument(name = "year") {
            type = NavType.IntType
        },
        navArgument(name = "position") {
            type = NavType.IntType
        }
    )

    // Replaces each placeholder with its value, e.g. homeID 7, year 5, position 2 gives
    // "homes/7/flex/5/2/wizard/complete".
    fun build(homeID: Int, year: Int, position: Int): String {
        return string
            .replace(oldValue = "{homeID}", newValue = homeID.toString())
            .replace(oldValue = "{year}", newValue = year.toString())
            .replace(oldValue = "{position}", newValue = position.toString())
    }

    // Every value is null when the entry carries no arguments.
    fun parse(bundle: Bundle?) = object {
        // getInt returns 0, not null, for a key missing from a non-null bundle.
        val homeID: Int? = bundle?.getInt("homeID")
        val year: Int? = bundle?.getInt("year")
        val position: Int? = bundle?.getInt("position")
    }
}

fun NavController.navigateToFlexDraftSetupCompleteScreen(
    homeID: Int,
    year: Int,
    position: Int,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    this.navigate(
        route = flexDraftSetupCompleteScreenRouteUtil.build(
            homeID = homeID,
            year = year,
            position = position
        ),
        builder = builder
    )
}

fun NavGraphBuilder.flexDraftSetupCompleteScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) {
    composable(
        route = flexDraftSetupCompleteScreenRouteUtil.string,
        arguments = flexDraftSetupCompleteScreenRouteUtil.arguments
    ) {
        val args = flexDraftSetupCompleteScreenRouteUtil.parse(it.arguments)
        val viewModel = hiltViewModel<FlexDraftSetupCompleteScreenRouteViewModel>()

        // Drafts are keyed by home, then by year. A missing level, or no entry with the matching
        // position, leaves draft null.
        val draft = viewModel.getFlexDrafts()?.get(args.homeID)?.get(args.year)?.firstOrNull {
            it.position == args.position
        }

        if (draft != null) {
            // Any failure from finalizing is caught and dropped, and the entry pops off the back
            // stack either way.
            val onFinalize: suspend (Int?, String) -> Unit = { rating, comments ->
                runCatching {
                    viewModel.finalizeDraftUseCase(
                        draft.homeID,
                        draft.year,
                        draft.position,
                        rating,
                        comments
                    )
                }
                navController.popBackStack()
            }

            FlexDraftSetupCompleteScreen(
                year = draft.year,
                initialRating = draft.group.rating,
                initialComments = draft.group.comments,
                save = onFinalize,
                notificationPresenter = notificationPresenter
            )
        } else {
            // Shown when no draft matches the arguments; clearing the problem pops this entry off.
            AppUnavailableScreen(
                problemClearedFN = { navController.popBackStack() },
                presenter = notificationPresenter,
            )
        }
    }
}

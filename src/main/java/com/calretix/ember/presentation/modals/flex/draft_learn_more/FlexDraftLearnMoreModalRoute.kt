/*
 * Opens a modal overlay for one flex draft, identified by home ID, year and position. The navigate
 * helper fills the route template with these integers. The graph builder parses them back, finds
 * the matching home and draft in the view model's user state, then either cancels the modal or
 * shows it with a FAQ action.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.data.models.guide.GuideType
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState
import com.calretix.ember.presentation.screens.home_guides.navigateToHomeGuidesScreen

private object ROUTE {
    /**
     * Placeholder names here must match the navArgument names below and the bundle keys RouteArgs
     * reads.
     */
    const val string = "homes/{homeID}/draft-info/{year}/{position}"
    val arguments: List<NamedNavArgument> = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("position") { type = NavType.IntType },
    )

    /**
     * Example: build(7, 5, 3) gives "homes/7/draft-info/5/3".
     */
    fun build(homeID: Int, year: Int, position: Int) : String {
        return string
            .replace("{homeID}", homeID.toString())
            .replace("{year}", year.toString())
            .replace("{position}", position.toString())
    }

    fun parse(bundle: Bundle?) : RouteArgs = RouteArgs(bundle)
}

fun NavController.navigateToFlexDraftLearnMoreModal(homeID: Int, year: Int, position: Int) {
    navigate(route = ROUTE.build(homeID = homeID, year = year, position = position))
}

fun NavGraphBuilder.flexDraftLearnMoreModalRoute(
    navController: NavController
) {
    overlayUsingModalState(
        route = ROUTE.string,
        arguments = ROUTE.arguments
    ) { backStackEntry, modalState ->
        val routeArgs = ROUTE.parse(backStackEntry.arguments)
        val viewModel = hiltViewModel<FlexDraftLearnMoreModalRouteViewModel>()
        // A missing user state or home, a missing home or year entry, or no position match each
        // yields null instead of throwing.
        val home = viewModel.userState?.homes?.firstOrNull { it.id == routeArgs.homeID }
        // Drafts are nested by home ID, then year, and the first draft with the requested position
        // wins.
        val flexDraft = viewModel.userState?.flexDrafts?.get(routeArgs.homeID)?.get(routeArgs.year)?.firstOrNull { it.position == routeArgs.position }

        // If either lookup fails, the modal is cancelled instead of showing partial data.
        if (home == null || flexDraft == null) {
            modalState.CancelView()
        } else {
            FlexDraftLearnMoreModal(
                state = modalState,
                draftStart = flexDraft.group.start,
                videoURL = home.flexMeta?.videoURL,
                thumbnailURL = home.flexMeta?.videoThumbnailURL,
                readFAQOnClick = {
                    navController.navigateToHomeGuidesScreen(
                        homeID = home.id,
                        guideType = GuideType.SCHEDULING
                    )
                }
            )
        }
    }
}

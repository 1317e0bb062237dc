/*
 * Registers a modal overlay for starting a flex draft, identified by home ID, year and draft
 * position, and gives callers a way to navigate to it. The ROUTE object is the single source of
 * the path template, its typed arguments, path building and argument parsing, so navigation and
 * registration stay in step. On display, the route looks up the home and the matching draft in the
 * current user state. If both are found it shows the modal, which can open the smart draft screen
 * or the scheduling guides; otherwise it cancels the modal.
 */
package com.calretix.ember.presentation.modals.flex.draft_start

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.data.models.guide.GuideType
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState
import com.calretix.ember.presentation.screens.flex.smart_draft.navigateToFlexSmartDraftScreen
import com.calretix.ember.presentation.screens.home_guides.navigateToHomeGuidesScreen

private val ROUTE = object {
    val string = "homes/{homeID}/draft-start/{year}/{position}"
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("position") { type = NavType.IntType },
    )

    // Fills each placeholder with its number, so build(7, 5, 2) yields "homes/7/draft-start/5/2".
    fun build(homeID: Int, year: Int, position: Int): String {
        return string
            .replace("{homeID}", homeID.toString())
            .replace("{year}", year.toString())
            .replace("{position}", position.toString())
    }

    fun parse(bundle: Bundle?) = object {
        // Bundle.getInt returns 0 for a missing key, so these are null only when the whole bundle
        // is null.
        val homeID: Int? = bundle?.getInt("homeID")
        val year: Int? = bundle?.getInt("year")
        val position: Int? = bundle?.getInt("position")
    }
}

fun NavController.navigateToFlexDraftStartModal(homeID: Int, year: Int, position: Int) {
    this.navigate(ROUTE.build(homeID, year, position))
}

fun NavGraphBuilder.flexDraftStartModalRoute(navController: NavController) {
    this.overlayUsingModalState(
        route = ROUTE.string,
        arguments = ROUTE.arguments
    ) { entry, modalState ->
        val args = ROUTE.parse(entry.arguments)

        val viewModel = hiltViewModel<FlexDraftStartModalRouteViewModel>()
        val userState = viewModel.userState
        val home = userState?.homes?.firstOrNull { it.id == args.homeID }

        // Drafts are keyed first by home ID, then by year, and each year's list is searched for
        // the requested position.
        val draft = userState?.flexDrafts?.get(args.homeID)?.get(args.year)
            ?.firstOrNull { it.position == args.position }

        if (home != null && draft != null) {
            FlexDraftStartModal(
                state = modalState,
                year = draft.year,
                draftEnd = draft.group.end,
                videoURL = home.flexMeta?.videoURL,
                thumbnailURL = home.flexMeta?.videoThumbnailURL,
                startDraftOnClick = {
                    navController.navigateToFlexSmartDraftScreen(home.id, draft.year, draft.position)
                },
                readFAQOnClick = {
                    navController.navigateToHomeGuidesScreen(
                        homeID = home.id,
                        guideType = GuideType.SCHEDULING
                    )
                }
            )
        } else {
            // Reached when the home or the draft is missing, so no half-filled modal is shown.
            modalState.CancelView()
        }
    }
}

/*
 * Registers the stay checklist screen, whose route carries the home ID, the stay ID and the
 * checklist type by enum name. Navigation writes the three values straight into the path. The
 * entry reads the stay ID and the type back, then looks up the stay and that type's checklist for
 * the stay in the view model's user state. When both exist, a coordinator built from them drives
 * the screen. Otherwise an unavailable screen is shown, and its problem-cleared action goes back.
 */
package com.calretix.ember.presentation.screens.stay_checklist

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.checklist_submitted_confirmation.navigateToChecklistSubmittedConfirmation
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen

private const val StayChecklistScreenRoute = "stay-checklist/{homeID}/{stayID}/{checklistType}"

/**
 * Builds the path with a string template rather than from StayChecklistScreenRoute, so the segment
 * order here must match that pattern.
 */
fun NavController.navigateToStayChecklistScreen(
    homeId: Int,
    stayId: String,
    checklistType: StayChecklistType,
) = navigate("stay-checklist/$homeId/$stayId/${checklistType.name}")

fun NavGraphBuilder.stayChecklistScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) {
    composable(
        route = StayChecklistScreenRoute,
        arguments = listOf(
            navArgument("homeID") { type = NavType.IntType },
            navArgument("stayID") { type = NavType.StringType },
            navArgument("checklistType") { type = NavType.StringType },
        ),
    ) { backStackEntry ->
        val viewModel = hiltViewModel<StayChecklistScreenRouteViewModel>()
        val stayID = backStackEntry.arguments?.getString("stayID")
        val checklistType = backStackEntry.arguments?.getString("checklistType")
            ?.let { name -> StayChecklistType.entries.firstOrNull { it.name == name } }
        // The stay and its checklist come from the user state loaded at start-up.
        val stay = viewModel.userState?.stays?.firstOrNull { it.id == stayID }
        val checklist = checklistType?.let { viewModel.userState?.stayChecklists?.get(stayID)?.get(it) }

        // On close, the checklist screen is popped first, so the confirmation opens over the
        // previous screen and going back from it does not return to the submitted checklist.
        if (stay != null && checklist != null) {
            // Keyed on the checklist's type rather than the checklist itself, so a changed
            // checklist of the same type keeps the existing coordinator.
            val coordinator = remember(stay, checklist.type, viewModel) {
                StayChecklistScreenRouteCoordinator(stay, checklist, viewModel)
            }
            // Every category must be complete before the checklist can be submitted.
            StayChecklistScreen(
                allResponsesRequired = true,
                state = rememberStayChecklistScreenState(
                    delegate = coordinator,
                    initialChecklist = checklist,
                    backOnClick = { navController.popBackStack() },
                    onClose = {
                        navController.popBackStack()
                        navigateToChecklistSubmittedConfirmation(navController, checklist.type)
                    },
                ),
            )
        } else {
            AppUnavailableScreen(
                presenter = notificationPresenter,
                problemClearedFN = { navController.popBackStack() },
            )
        }
    }
}

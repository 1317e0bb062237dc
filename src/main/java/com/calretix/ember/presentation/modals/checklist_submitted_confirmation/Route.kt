/*
 * Defines the route for the modal that confirms a submitted stay checklist. Its only argument is
 * the checklist type, carried as its enum name. build writes the name into the pattern, and
 * ParsedArgs reads it back by matching it against every StayChecklistType.
 * navigateToChecklistSubmittedConfirmation opens the modal, and
 * checklistSubmittedConfirmationRoute registers it in the graph with the same pattern and
 * arguments.
 */
package com.calretix.ember.presentation.modals.checklist_submitted_confirmation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

internal object ROUTE {
    val string: String = "checklists/{checklistType}/submitted"

    val arguments = listOf(
        navArgument("checklistType") { type = NavType.StringType },
    )

    /**
     * Writes the type by name rather than by ordinal or label, so ParsedArgs can recover it with a
     * plain name match.
     */
    fun build(checklistType: StayChecklistType): String =
        string.replace("{checklistType}", checklistType.name)

    fun parse(bundle: Bundle?) = ParsedArgs(bundle)

    class ParsedArgs(arguments: Bundle?) {
        // Null for a name that is no StayChecklistType.
        val checklistType: StayChecklistType? = arguments?.getString("checklistType")?.let { name ->
            StayChecklistType.values().firstOrNull { it.name == name }
        }
    }
}

fun navigateToChecklistSubmittedConfirmation(navController: NavController, checklistType: StayChecklistType) {
    navController.navigate(ROUTE.build(checklistType = checklistType))
}

/**
 * Confirmation shown once a check-in or check-out checklist is submitted.
 */
fun NavGraphBuilder.checklistSubmittedConfirmationRoute() {
    overlayUsingModalState(
        route = ROUTE.string,
        arguments = ROUTE.arguments,
        modal = ComposableSingletonsRoute.lambda1,
    )
}

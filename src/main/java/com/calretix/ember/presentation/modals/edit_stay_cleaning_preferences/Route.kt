package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.common.find
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

private val ROUTE = object {
    val string = "homes/{homeID}/stays/{stayID}/cleaning-preferences?result={result}"
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("stayID") { type = NavType.StringType },
        navArgument("result") {
            type = NavType.BoolType
            defaultValue = false
        },
    )

    fun build(homeID: Int, stayID: String, result: Boolean): String = string
        .replace("{homeID}", homeID.toString())
        .replace("{stayID}", stayID)
        .replace("{result}", result.toString())

    fun parse(bundle: Bundle?) = object {
        val homeID: Int? = bundle?.getInt("homeID")
        val stayID: String? = bundle?.getString("stayID")
        val result: Boolean = bundle?.getBoolean("result") ?: false
    }
}

/**
 * result true opens the modal as an update of the stay (back and cancel buttons, "Update").
 */
fun NavController.navigateToEditStayCleaningPreferencesModalRoute(homeID: Int, stayID: String, result: Boolean) {
    navigate(ROUTE.build(homeID = homeID, stayID = stayID, result = result))
}

fun NavGraphBuilder.editStayCleaningPreferencesModalRoute(notificationPresenter: EMNotificationPresenter) {
    overlayUsingModalState(ROUTE.string, ROUTE.arguments) { navEntry, modalState ->
        val args = ROUTE.parse(navEntry.arguments)
        val vm = hiltViewModel<EditStayCleaningPreferencesModalRouteViewModel>()
        val home = vm.homes?.find(args.homeID)
        val stay = vm.stays?.find(args.stayID)
        // Any missing value cancels the modal.
        if (home != null && stay != null) {
            EditStayCleaningPreferencesModal(
                state = modalState,
                notificationPresenter = notificationPresenter,
                canBringPets = home.petsAllowed,
                petPolicyNotes = home.petPolicyDetails,
                availableCleaningOptions = home.cleaningOptions,
                checkingMeta = home.checkingMeta,
                stay = stay,
                isUpdate = args.result,
                update = { cleanOpt, petsIncluded ->
                    vm.updateStayUseCase(stay.id, cleanOpt, petsIncluded)
                },
            )
        } else {
            modalState.CancelView()
        }
    }
}

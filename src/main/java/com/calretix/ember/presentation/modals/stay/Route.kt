/*
 * Registers the stay modal at a route keyed by stay ID, and navigateToStayRoute opens it for a
 * given stay. The route's build writes the ID into the pattern, and parse reads it back from the
 * entry's bundle. The stay, its home and the cancel penalty threshold are then looked up in the
 * view model's user state. Each action of the modal navigates to another modal, and edit and
 * cancel choose the flex or non-flex route by the home's type.
 */
package com.calretix.ember.presentation.modals.stay

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.common.find
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.modals.booking.navigateToUpdateBookingModalRoute
import com.calretix.ember.presentation.modals.cancel_stay.navigateToCancelStayModalRoute
import com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.navigateToEditStayCleaningPreferencesModalRoute
import com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.navigateToFlexCancelSingleStayModalRoute
import com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.navigateToFlexEditSingleStayModalRoute
import com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoType
import com.calretix.ember.presentation.modals.penalty_nights_info.navigateToPenaltyNightsInfoModal
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

/**
 * Because this object is private, it keeps its anonymous type, so its members and the result of
 * parse can be used within this file.
 */
private val ROUTE = object {
    val string = "stays/{stayID}"
    val arguments = listOf(
        navArgument("stayID") { type = NavType.StringType }
    )

    fun build(stayID: String): String = string.replace("{stayID}", stayID)

    // Returns an anonymous object whose stayID is readable here only because ROUTE is private.
    // stayID is null when the bundle or the key is absent.
    fun parse(bundle: Bundle?) = object {
        val stayID: String? = bundle?.getString("stayID")
    }
}

fun navigateToStayRoute(navController: NavController, stay: Stay) {
    navController.navigate(ROUTE.build(stay.id))
}

/**
 * Stay modal for the stay `stayID`; its edit, cancel, penalty-night and cleaning actions open
 * their own modals.
 */
fun NavGraphBuilder.stayModalRoute(navController: NavController) {
    overlayUsingModalState(ROUTE.string, ROUTE.arguments) { navEntry, modalState ->
        val args = ROUTE.parse(navEntry.arguments)
        val vm = hiltViewModel<StayModalRouteViewModel>()
        val stay = vm.userState?.stays?.find(args.stayID)
        // The home is looked up only after the stay is found, using the stay's homeID, so a
        // missing stay leaves both values null.
        val home = stay?.let { vm.userState?.homes?.find(it.homeID) }
        val cancelPenaltyThreshold = vm.userState?.restrictionsConf?.cancelPenaltyThreshold
        // Any missing value cancels the modal.
        if (stay != null && home != null && cancelPenaltyThreshold != null) {
            // The past and future penalty-night links open the same info modal, with DID_COUNT and
            // COULD_COUNT. drafts is the user state's flex drafts for this home and may be null.
            // The cleaning option link opens the cleaning preferences modal with result set to
            // true.
            StayModal(
                state = modalState,
                home = home,
                stay = stay,
                drafts = vm.userState?.flexDrafts?.get(home.id),
                cancelPenaltyThreshold = cancelPenaltyThreshold,
                pastPenaltyNightsOnClick = {
                    navigateToPenaltyNightsInfoModal(navController, stay, PenaltyNightsInfoType.DID_COUNT)
                },
                futurePenaltyNightsOnClick = {
                    navigateToPenaltyNightsInfoModal(navController, stay, PenaltyNightsInfoType.COULD_COUNT)
                },
                // A flex home's stay is edited and cancelled through its week nights.
                editOnClick = {
                    if (home.homeType == HomeType.FLEX) navController.navigateToFlexEditSingleStayModalRoute(stay)
                    else navigateToUpdateBookingModalRoute(navController, stay.id)
                },
                cancelOnClick = {
                    if (home.homeType == HomeType.FLEX) navController.navigateToFlexCancelSingleStayModalRoute(stay)
                    else navigateToCancelStayModalRoute(navController, home.id, stay.id)
                },
                editCleaningOptionOnClick = {
                    navController.navigateToEditStayCleaningPreferencesModalRoute(
                        homeID = home.id,
                        stayID = stay.id,
                        result = true
                    )
                },
            )
        } else {
            modalState.CancelView()
        }
    }
}

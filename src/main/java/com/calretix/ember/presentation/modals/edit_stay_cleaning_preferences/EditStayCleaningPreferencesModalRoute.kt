/*
 * Registers the cleaning preferences modal for a stay, using the pattern and arguments of this
 * package's ROUTE. Each composition parses the home ID, the stay ID and the result flag, then
 * looks up the home, the stay and the user ID through the Hilt view model. When all three are
 * found, it shows EditStayCleaningPreferencesModal, fed from the home's pet policy, its
 * checkingMeta and its cleaning options for that user. Saving goes through the view model's update
 * use case.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.calretix.ember.common.find
import com.calretix.ember.data.models.home.availableCleaningOptionsByUserID
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

/**
 * Cleaning preferences modal for the stay `stayID` of the home `homeID`.
 */
fun NavGraphBuilder.editStayCleaningPreferencesModalRoute(notificationPresenter: EMNotificationPresenter) {
    overlayUsingModalState(ROUTE.string, ROUTE.arguments) { navEntry, modalState ->
        val args = ROUTE.parse(navEntry.arguments)
        val vm = hiltViewModel<EditStayCleaningPreferencesModalRouteViewModel>()
        val home = vm.homes?.find(args.homeID)
        val stay = vm.stays?.find(args.stayID)
        val userID = vm.user?.id
        // Any missing value cancels the modal.
        if (home != null && stay != null && userID != null) {
            // isUpdate takes the route's result flag, which is false when the route leaves it out.
            EditStayCleaningPreferencesModal(
                state = modalState,
                notificationPresenter = notificationPresenter,
                canBringPets = home.petsAllowed,
                petPolicyNotes = home.petPolicyDetails,
                availableCleaningOptions = home.availableCleaningOptionsByUserID(userID),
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

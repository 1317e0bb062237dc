/*
 * Connects the wishlist setup screen to navigation, notifications and the view model's use cases.
 * Both clicks pop one entry off the back stack. Errors go to the notification presenter. The
 * suspending calls pass the draft's home ID, year and, for the flow update, position to the
 * matching use case, so one coordinator serves one draft.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.navigation.NavController
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.presentation.components.EMNotificationPresenter

data class FlexSetupWishlistScreenRouteCoordinator(
    private val draft: Draft,
    private val navController: NavController,
    private val notificationPresenter: EMNotificationPresenter,
    private val viewModel: FlexSetupWishlistScreenRouteViewModel
): FlexSetupWishlistScreenDelegate {

    /**
     * Next and cancel do the same thing: each leaves the screen by popping the back stack once.
     */
    override fun nextOnClick() {
        navController.popBackStack()
    }

    override fun cancelOnClick() {
        navController.popBackStack()
    }

    override fun showError(error: ClientError) {
        notificationPresenter.show(error = error)
    }

    /**
     * Sets the WISH flow of this draft's home, year and position to DONE.
     */
    override suspend fun markAsDone() {
        viewModel.updateFlexDraftFlowStateUseCase(
            homeID = draft.homeID,
            year = draft.year,
            position = draft.position,
            flowType = FlowType.WISH,
            flowStatus = FlowStatus.DONE
        )
    }

    override suspend fun deleteWish(wishID: String) {
        viewModel.deleteFlexWishUseCase(
            homeID = draft.homeID,
            wishID = wishID
        )
    }

    /**
     * The returned Wish comes straight from the use case. Nothing is caught here, so any exception
     * reaches the caller.
     */
    override suspend fun createWish(
        targetBlockID: Int,
        offerBlockIDs: List<Int>
    ): Wish {
        return viewModel.createFlexWishUseCase(
            homeID = draft.homeID,
            year = draft.year,
            targetBlockID = targetBlockID,
            offerBlockIDs = offerBlockIDs
        )
    }
}

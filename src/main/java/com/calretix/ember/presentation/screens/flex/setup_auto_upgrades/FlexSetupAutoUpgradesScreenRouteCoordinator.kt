/*
 * Implements the screen delegate for the navigation route by passing each callback on to one of
 * its collaborators. Both clicks pop the back stack, and errors go to the notification presenter.
 * The two suspend calls run view-model use cases keyed by the draft that was fixed when the
 * coordinator was built.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.navigation.NavController
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.presentation.components.EMNotificationPresenter

@Suppress("ParameterWrapping")
internal data class FlexSetupAutoUpgradesScreenRouteCoordinator(

    private val draft: Draft,
    private val navController: NavController,
    private val notificationPresenter: EMNotificationPresenter,
    private val viewModel: FlexSetupAutoUpgradesScreenRouteViewModel,

) : FlexSetupAutoUpgradesScreenDelegate {

    /** Error */

    override fun showError(error: ClientError) {
        notificationPresenter.show(error = error)
    }

    /** User Interaction */

    override fun nextOnClick() {
        // Next and cancel act the same way: each leaves the screen, and neither saves anything
        // here.
        navController.popBackStack()
    }

    override fun cancelOnClick() {
        navController.popBackStack()
    }

    /**
     * Updates only the AUTO_UPGRADE flow of this draft and sets its status to DONE. The caller
     * waits until the use case returns.
     */
    override suspend fun markAsDone() {
        // The draft is identified by home, year and position.
        viewModel.updateFlexDraftFlowStateUseCase(
            homeID = draft.homeID,
            year = draft.year,
            position = draft.position,
            flowType = FlowType.AUTO_UPGRADE,
            flowStatus = FlowStatus.DONE
        )
    }

    /**
     * Unlike markAsDone, this passes no position. The block is chosen by its ID within the draft's
     * home and year.
     */
    override suspend fun updateAutoUpgrade(
        blockID: Int,
        autoUpgrade: Boolean,
        ackAutoUpgrade: Boolean
    ) {
        // Both flags are passed through unchanged from the screen.
        viewModel.updateFlexBlockAutoUpgradeUseCase(
            homeID = draft.homeID,
            year = draft.year,
            blockID = blockID,
            autoUpgrade = autoUpgrade,
            ackAutoUpgrade = ackAutoUpgrade
        )
    }
}

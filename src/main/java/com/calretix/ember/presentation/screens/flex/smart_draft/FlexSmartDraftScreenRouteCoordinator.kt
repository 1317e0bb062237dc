/*
 * Routes the smart-draft screen's delegate calls to use cases on the view model, and sends errors
 * to the notification presenter. Each draft operation adds the homeID and year of the stored draft
 * to the caller's arguments and returns the Draft the use case produces. That returned Draft is
 * never written back, so the stored draft keeps its original scope.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.presentation.components.EMNotificationPresenter

/**
 * As a data class, two coordinators are equal when all three properties are equal.
 */
internal data class FlexSmartDraftScreenRouteCoordinator(
    val draft: Draft,
    val notificationPresenter: EMNotificationPresenter,
    val viewModel: FlexSmartDraftScreenRouteViewModel
) : FlexSmartDraftScreenDelegate {
    override fun show(error: ClientError) {
        notificationPresenter.show(error = error)
    }

    override suspend fun reserveBlock(blockID: Int): Draft =
        viewModel.reserveDraftBlockUseCase(
            homeID = draft.homeID,
            year = draft.year,
            blockID = blockID
        )

    override suspend fun getDraftBlockRollbackPreview(blockID: Int): Draft =
        viewModel.getDraftBlockRollbackPreviewUseCase(
            homeID = draft.homeID,
            year = draft.year,
            blockID = blockID
        )

    /**
     * warningAck is forwarded unchanged, null included; this class sets no default.
     */
    override suspend fun changeDraftBlock(
        oldBlockID: Int,
        newBlockID: Int,
        warningAck: Boolean?
    ): Draft =
        viewModel.changeDraftBlockUseCase(
            homeID = draft.homeID,
            year = draft.year,
            oldBlockID = oldBlockID,
            newBlockID = newBlockID,
            warningAck = warningAck
        )

    override suspend fun autoSelectRemainingDraftBlocks(): Draft =
        viewModel.autoSelectRemainingDraftBlocksUseCase(
            homeID = draft.homeID,
            year = draft.year
        )

    override suspend fun restartDraft(): Draft =
        viewModel.restartDraftUseCase(
            homeID = draft.homeID,
            year = draft.year
        )
}

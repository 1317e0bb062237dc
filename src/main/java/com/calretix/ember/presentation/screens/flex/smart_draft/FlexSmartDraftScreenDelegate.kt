/*
 * Contract for a smart-draft screen delegate: each block or draft operation suspends and returns a
 * Draft, so callers need a coroutine.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft

interface FlexSmartDraftScreenDelegate {
    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    fun show(error: ClientError)
    suspend fun reserveBlock(blockID: Int): Draft
    suspend fun autoSelectRemainingDraftBlocks(): Draft
    suspend fun restartDraft(): Draft
    suspend fun getDraftBlockRollbackPreview(blockID: Int): Draft
    suspend fun changeDraftBlock(oldBlockID: Int, newBlockID: Int, warningAck: Boolean?): Draft
}

/*
 * Declares suspending calls over flex drafts, most scoped by a home ID and year. The calls that
 * change block choices return the resulting Draft, while finalizeDraft and both updateDraft
 * overloads return nothing.
 */
package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType

/**
 * FlexDraftRepository declares the calls for the flex draft application data.
 */
interface FlexDraftRepository {

    suspend fun autoSelectRemainingDraftBlocks(homeID: Int, year: Int): Draft
    /**
     * warningAck is nullable, so a caller can leave it out and still make the change.
     */
    suspend fun changeDraftBlock(homeID: Int, year: Int, oldBlockID: Int, newBlockID: Int, warningAck: Boolean?): Draft
    suspend fun finalizeDraft(homeID: Int, year: Int)
    suspend fun getDraft(homeID: Int, year: Int, position: Int): Draft
    suspend fun getDraftBlockRollbackPreview(homeID: Int, year: Int, blockID: Int): Draft
    suspend fun getDrafts(homeID: Int, year: Int): List<Draft>
    suspend fun reserveBlock(homeID: Int, year: Int, blockID: Int): Draft
    suspend fun restartDraft(homeID: Int, year: Int): Draft
    /**
     * The two updateDraft overloads differ only in their last two parameter types; this one takes
     * a FlowType and a FlowStatus.
     */
    suspend fun updateDraft(
        homeID: Int,
        year: Int,
        position: Int,
        flowType: FlowType,
        flowStatus: FlowStatus
    )

    /**
     * rating and comments are each nullable.
     */
    suspend fun updateDraft(
        homeID: Int,
        year: Int,
        position: Int,
        rating: Int?,
        comments: String?
    )

    suspend fun getDrafts(): List<Draft>
}

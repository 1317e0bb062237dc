/*
 * Holds the Compose-observable state for a smart draft screen and sends each user action through a
 * delegate that returns the updated draft. The draft lives in a caller-supplied MutableState,
 * while the editing, selection, loading and conflict fields are local snapshot state. Each public
 * action runs inside doAsync, which sets the loading flag and message and passes any caught
 * ClientError to the delegate to show. Editing follows an order: rollbackToSelectedPick fills
 * editingDraft and editingPick, and until a change succeeds, reserveBlock is routed to
 * changeBlock.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.sources.ember_api.errors.FlexDraftBlockChangeAckError

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

data class FlexSmartDraftScreenState(
    private val draftState: MutableState<Draft>,
    private val delegate: FlexSmartDraftScreenDelegate,
) {

    /**
     * Reads and writes go through draftState, so whoever owns that MutableState sees every server
     * update; the private setter lets only these actions replace the draft.
     */
    var draft: Draft
        get() {
            return draftState.value
        }
        private set(newValue) {
            draftState.value = newValue
        }
    var editingDraft by mutableStateOf<Draft?>(null)
    var loading by mutableStateOf(false)
    var loadingMsg by mutableStateOf<String?>(null)
    var accordionExpanded by mutableStateOf(true)
    var selectedPick by mutableStateOf<PickOrder?>(null)
    var changeBlockError by mutableStateOf<Pair<Block, Block>?>(
        null,
    )

    var editingPick by mutableStateOf<PickOrder?>(null)

    /**
     * Derived from selectedPick by matching a block's pickNumber to the pick id; setting maps a
     * block back to the pick with that id, and null or no match clears the selection.
     */
    var selectedBlock: Block?
        get() {
            return selectedPick?.let { selectedPick ->
                draft.blocks?.find { block ->
                    block.pickNumber == selectedPick.id
                }
            }
        }
        set(newValue) {
            selectedPick = newValue?.let { block ->
                draft.pickOrder?.find { it.id == block.pickNumber }
            }
        }

    private suspend fun doAsync(
        loadingMsg: String = String.loadingMsg,
        errorTitle: String = "Oops, something went wrong",
        errorBody: String = "",
        errorAdditionalBody: String? = null,
        block: suspend () -> Unit,
    ) {
        // The outer finally resets the loading flag and message even when a non-ClientError
        // escapes or the coroutine is cancelled.
        try {
            try {
                this.loadingMsg = loadingMsg
                loading = true
                ClientError.wrapIfThrown(
                    title = errorTitle,
                    body = errorBody,
                    additionalBody = errorAdditionalBody,
                    suspendFN = block,
                )
            } catch (error: ClientError) {
                delegate.show(error)
            }
        } finally {
            loading = false
            this.loadingMsg = null
        }
    }

    // Names the week range between the first unreserved pick and the pick after it.
    private fun reserveBlockLoadingMessage(): String {
        // Example: picks 3 and 8, with no block for pick 3, give start 4 and end 7, a gap of 3, so
        // the message names 4 to 7; picks 3 and 5 give 4 and 4, so the generic message is used.
        val pickOrder = (draft.pickOrder ?: listOf()).sortedBy(PickOrder::id)

        // A pick counts as unreserved when no block carries its id as pickNumber, and null blocks
        // make the first pick unreserved; if no pick is unreserved, or only the last one is, the
        // generic message is returned.
        val currentPickIndex = pickOrder.indexOfFirst { currentOrder ->
            draft.blocks?.none { it.pickNumber == currentOrder.id } ?: true
        }.takeIf { it >= 0 } ?: return String.loadingMsg
        if (currentPickIndex + 1 >= pickOrder.size) return String.loadingMsg

        val (currentPick, nextPick) = pickOrder[currentPickIndex] to pickOrder[currentPickIndex + 1]

        val (start, end) = (currentPick.id + 1) to (nextPick.id - 1)
        if (abs(end - start) < 2) return String.loadingMsg

        return String.reservingWeeksLoadingMsg(
            min(start, end), max(start, end),
        )
    }

    suspend fun reserveBlock(blockID: Int) {
        // While a pick is being edited, choosing a block replaces that pick's block instead of
        // reserving a new one.
        if (editingPick == null) {
            doAsync(
                loadingMsg = reserveBlockLoadingMessage(),
            ) {
                draft = delegate.reserveBlock(blockID)
            }
        } else {
            changeBlock(
                newBlockID = blockID,
            )
        }
    }

    suspend fun rollbackToSelectedPick() {
        doAsync(
            loadingMsg = selectedPick?.let { String.rollbackLoadingMsg(it.id) } ?: String.loadingMsg,
        ) {
            // Only a preview is fetched, so draft stays unchanged; the preview goes to
            // editingDraft and the reopened pick to editingPick.
            val blockID = selectedPick?.let { pick ->
                draft.blocks?.firstOrNull { it.pickNumber == pick.id }
            }?.id
            if (blockID == null) throw Error("Invalid selected pick")
            val rolledBackDraft = delegate.getDraftBlockRollbackPreview(
                blockID = blockID,
            )
            editingDraft = rolledBackDraft
            editingPick = draft.blocks?.firstOrNull { it.id == blockID }?.let {
                draft.pickOrder?.firstOrNull { pick -> pick.id == it.pickNumber }
            }
            selectedPick = null
        }
    }

    suspend fun changeBlock(
        newBlockID: Int,
        ack: Boolean = false,
    ) {
        doAsync {
            val blockID =
                (draft.blocks?.firstOrNull { it.pickNumber == editingPick?.id })?.id
                    ?: throw Error("Invalid editing pick")
            try {
                draft = delegate.changeDraftBlock(
                    oldBlockID = blockID,
                    newBlockID = newBlockID,
                    warningAck = ack,
                )
                // Clearing the editing state sends later reserveBlock calls back to plain
                // reservation.
                editingDraft = null
                editingPick = null
            } catch (error: FlexDraftBlockChangeAckError) {
                // The editing state is kept, so the caller can retry with ack set to true; the new
                // block is looked up in editingDraft, so this path needs a preview from
                // rollbackToSelectedPick.
                val currentBlock = draft.blocks?.find { it.id == error.conflictingBlockID }
                    ?: throw Error("Invalid conflicting block ID")
                val newBlock = editingDraft?.blocks?.find { it.id == newBlockID }
                    ?: throw Error("Invalid new block ID")
                changeBlockError = (currentBlock to newBlock)
            }
        }
    }

    suspend fun autoSelectRemainingPicks() {
        doAsync(
            loadingMsg = String.autoReserveLoadingMsg,
        ) {
            // The delegate fills all remaining picks in one call, and its result replaces the
            // whole draft.
            draft = delegate.autoSelectRemainingDraftBlocks()
        }
    }

    suspend fun restartDraft() {
        doAsync {
            draft = delegate.restartDraft()
        }
    }
}

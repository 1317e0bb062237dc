/*
 * Tests the smart-draft state holder without UI, using three-block drafts that stand for the state
 * before and after each server call. The delegate records each call as a string and returns a
 * fixed draft. Switchable failures make changeDraftBlock demand an acknowledgement and make
 * autoSelectRemainingDraftBlocks throw. The tests cover reserving a block, rolling back a pick and
 * changing it after a conflict, and how a failure is reported.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.sources.ember_api.errors.FlexDraftBlockChangeAckError
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexDraftBlock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException

class FlexSmartDraftScreenStateTest {
    private val base = createMockFlexDraft()
    /**
     * Two pick order entries for the user's own group and position, so both picks belong to the
     * user.
     */
    private val picks = listOf(1, 2).map { PickOrder(it, base.group.id, base.position) }
    /**
     * Rank equals ID, which keeps blocks easy to tell apart in the drafts below.
     */
    private fun block(id: Int, pick: Int? = null) = createMockFlexDraftBlock(id = id, rank = id, pickNumber = pick)
    private fun draft(vararg blocks: Pair<Int, Int?>) =
        base.copy(blocks = blocks.map { (id, pick) -> block(id, pick) }, pickOrder = picks)

    // Block 1 holds pick 1; blocks 2 and 3 are free.
    private val start = draft(1 to 1, 2 to null, 3 to null)
    /**
     * After reserving, block 2 holds pick 2.
     */
    private val reserved = draft(1 to 1, 2 to 2, 3 to null)
    /**
     * The rollback preview has every block free.
     */
    private val preview = draft(1 to null, 2 to null, 3 to null)
    /**
     * After the change, block 3 holds pick 1.
     */
    private val changed = draft(1 to null, 2 to null, 3 to 1)

    private val calls = mutableListOf<String>()
    private val shown = mutableListOf<ClientError>()
    /**
     * Thrown only when the change is not acknowledged, so a first attempt fails and an
     * acknowledged retry succeeds.
     */
    private var changeConflict: Throwable? = null
    private var autoFailure: Throwable? = null

    private val state = FlexSmartDraftScreenState(
        draftState = mutableStateOf(start),
        delegate = object : FlexSmartDraftScreenDelegate {
            override fun show(error: ClientError) {
                shown += error
            }

            override suspend fun reserveBlock(blockID: Int): Draft {
                calls += "reserve $blockID"
                return reserved
            }

            override suspend fun autoSelectRemainingDraftBlocks(): Draft {
                calls += "auto"
                // When autoFailure is null, the return is evaluated first and the throw never
                // runs; otherwise the failure is thrown.
                throw autoFailure ?: return reserved
            }

            override suspend fun restartDraft(): Draft = preview

            override suspend fun getDraftBlockRollbackPreview(blockID: Int): Draft {
                calls += "preview $blockID"
                return preview
            }

            override suspend fun changeDraftBlock(oldBlockID: Int, newBlockID: Int, warningAck: Boolean?): Draft {
                calls += "change $oldBlockID->$newBlockID ack=$warningAck"
                if (warningAck != true) changeConflict?.let { throw it }
                return changed
            }
        },
    )

    @Test
    fun aTapOnAFreeBlockReservesItForTheCurrentPick() = runBlocking {
        // With no pick being edited, a tap on a free block reserves it.
        state.reserveBlock(2)

        assertEquals(listOf("reserve 2"), calls)
        assertEquals(reserved, state.draft)
        assertFalse(state.loading)
        // Loading and its message are both cleared once the reserve returns.
        assertNull(state.loadingMsg)
    }

    @Test
    fun changingAPickPreviewsTheRollbackThenChangesWithTheAckAfterAConflict() = runBlocking {
        state.selectedPick = picks[0]
        // The rollback loads the preview for the selected pick's block, moves the pick from
        // selected to editing, and keeps the preview as the editing draft.
        state.rollbackToSelectedPick()
        assertEquals(preview, state.editingDraft)
        assertEquals(picks[0], state.editingPick)
        assertNull(state.selectedPick)

        // While a pick is being edited, a tap on a block changes that pick instead of reserving.
        changeConflict = FlexDraftBlockChangeAckError(null, conflictingPickID = 1, conflictingBlockID = 1, cause = null)
        // The conflict is kept as a pair: the block that held the pick in the live draft and the
        // tapped block from the preview. Editing stays open so the user can confirm.
        state.reserveBlock(3)
        assertEquals(start.blocks!![0] to preview.blocks!![2], state.changeBlockError)
        assertEquals(picks[0], state.editingPick)

        // The retry with ack = true succeeds, takes the changed draft, clears the editing state,
        // and shows no error.
        state.changeBlock(newBlockID = 3, ack = true)
        assertEquals(listOf("preview 1", "change 1->3 ack=false", "change 1->3 ack=true"), calls)
        assertEquals(changed, state.draft)
        assertNull(state.editingDraft)
        assertNull(state.editingPick)
        assertEquals(emptyList<ClientError>(), shown)
    }

    @Test
    fun aFailedActionIsShownAsAClientErrorAndClearsLoading() = runBlocking {
        val failure = IOException("offline")
        autoFailure = failure

        // The thrown IOException must be caught by the state, not escape the call.
        state.autoSelectRemainingPicks()

        assertEquals("Oops, something went wrong", shown.single().title)
        assertEquals(failure, shown.single().cause)
        // The draft is unchanged and loading is cleared after the failure.
        assertEquals(start, state.draft)
        assertFalse(state.loading)
    }
}

/*
 * Exercises the wishlist state holder directly, without UI, using a four-block draft and a
 * delegate whose createWish answer and deleteWish failure each test can swap. It pins down which
 * disabled reason each target gets. It checks that a new wish for a target replaces the old one,
 * and that a granted wish leaves the wish list while moving the offered block's place to the
 * target. It also checks that a failed delete keeps the wish and reports a generic error.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.presentation.screens.flex.setup_wishlist.components.WishSelectionListItem.DisabledReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

class FlexSetupWishlistScreenStateTest {
    private val start = LocalDate.of(2027, 4, 6)
    private val base = createMockFlexDraft()

    // Block 1 is my pick, block 2 was granted through a wish, blocks 5 and 6 belong to others.
    private val draft = base.copy(
        blocks = listOf(
            createMockFlexDraftBlock(id = 1, start = start, pickNumber = 1).copy(groupID = base.group.id),
            createMockFlexDraftBlock(id = 2, start = start.plusWeeks(1)).copy(wishID = "w-old"),
            createMockFlexDraftBlock(id = 5, start = start.plusWeeks(4)),
            createMockFlexDraftBlock(id = 6, start = start.plusWeeks(5)),
        ),
    )
    /**
     * Built from the draft blocks in the same order, so list positions map to block IDs 1, 2, 5
     * and 6.
     */
    private val blocks = draft.blocks!!.map { createMockFlexBlock(it) }

    /**
     * Mutable so a test can switch to answers that come back granted partway through.
     */
    private var answer: (Int, List<Int>) -> Wish = { target, offers -> createMockFlexWish(draft = draft, targetBlockID = target, offerBlockIDs = offers) }
    /**
     * Null lets deleteWish return normally; any value set here is thrown on the next delete.
     */
    private var deleteFailure: Throwable? = null
    private val shown = mutableListOf<ClientError>()

    /**
     * The rented night falls two days into block 6's week, which is what marks block 6 as rented
     * below. Wishes start empty, so each test builds its own.
     */
    private val state = FlexSetupWishlistScreenState(
        blocks = blocks,
        rentedNights = listOf(start.plusWeeks(5).plusDays(2)),
        weeks = emptyList(),
        draftState = mutableStateOf(draft),
        wishesState = mutableStateListOf(),
        delegate = object : FlexSetupWishlistScreenDelegate {
            override fun nextOnClick() {}
            override fun cancelOnClick() {}
            override suspend fun markAsDone() {}
            override fun showError(error: ClientError) {
                shown += error
            }

            override suspend fun deleteWish(wishID: String) {
                deleteFailure?.let { throw it }
            }

            override suspend fun createWish(targetBlockID: Int, offerBlockIDs: List<Int>) = answer(targetBlockID, offerBlockIDs)
        },
    )

    @Test
    fun targetsAreRefusedAsGrantedThenOwnedThenRented() {
        // Block 1 is refused as owned (own group's pick), block 2 as granted (it carries a
        // wishID), block 5 is allowed, and block 6 is refused as rented.
        assertEquals(
            listOf(DisabledReason.OWNED, DisabledReason.GRANTED, null, DisabledReason.RENTED),
            blocks.map { state.disabledReason(it) },
        )
    }

    @Test
    fun aWishReplacesTheOneForItsTargetAndAGrantedWishSwapsTheBlocks() = runBlocking {
        state.createWish(5, listOf(1))
        // A second wish for target 5, this time with no offers, leaves one wish for 5 with an
        // empty offer list rather than two wishes.
        state.createWish(5, emptyList())
        assertEquals(listOf(5 to emptyList<Int>()), state.wishes.map { it.targetBlockID to it.offerBlockIDs })

        answer = { target, offers ->
            createMockFlexWish(draft = draft, targetBlockID = target, offerBlockIDs = offers, status = Status.GRANTED, acceptedBlockID = 1)
        }
        // This answer comes back granted with block 1 accepted, so the state must apply the swap
        // rather than just list the wish.
        val granted = state.createWish(6, listOf(1))

        // The granted wish is not kept among the wishes; only the earlier one for target 5
        // remains.
        assertEquals(listOf(5), state.wishes.map { it.targetBlockID })
        val after = state.offerableBlocks.associateBy { it.id }
        // Block 6 now carries the granted wish's ID and the user's group, while block 1 is no
        // longer offerable.
        assertEquals(granted.id, after.getValue(6).wishID)
        assertEquals(base.group.id, after.getValue(6).groupID)
        assertNull(after[1])
    }

    @Test
    fun aFailedDeleteKeepsTheWishAndShowsTheGenericError() = runBlocking {
        val wish = state.createWish(5, listOf(1))
        // Set only after the create, so the wish exists before the delete fails.
        deleteFailure = IllegalStateException("offline")

        state.deleteWish(wish.id)

        // The wish list is unchanged after the failure.
        assertEquals(listOf(wish), state.wishes)
        // The error shown holds the fixed removal message and the original exception as its cause.
        assertEquals("Unable to remove wish, please try again.", shown.single().body)
        assertEquals(deleteFailure, shown.single().cause)
    }
}

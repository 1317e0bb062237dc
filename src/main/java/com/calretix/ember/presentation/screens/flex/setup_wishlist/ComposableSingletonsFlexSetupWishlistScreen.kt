/*
 * Builds a preview of the wishlist setup screen from a mock home and a mock draft, with the draft
 * passed through mockSelectAllPicks for the home's first user. Blocks with no pick number are
 * candidate targets. Only the first of them gets a mock wish, which offers the blocks of the
 * draft's own position. The start dates of the next three such blocks are passed as rentedNights.
 * The notification presenter is drawn in the same Box, on top of the screen.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import kotlinx.coroutines.delay

// Preview content: the wishlist setup screen on a mock draft with a delegate that only simulates network delays
internal val lambda1: @Composable () -> Unit = {
    val presenter = rememberEMNotificationPresenter()
    val previewHome = createMockHome()
    val previewDraft = createMockFlexDraft(home = previewHome).mockSelectAllPicks(previewHome.users.first())
    val myBlocks = previewDraft.pickBlocks(previewDraft.position) ?: listOf()
    val allBlocks = previewDraft.blocks!!
    val allOtherBlocks = allBlocks.filter { it.pickNumber == null }
    val blocksWithPicks = previewDraft.blocks!!.map { createMockFlexBlock(it) }
    val targetBlocks = allOtherBlocks.take(1)
    val restOfOtherBlocks = allOtherBlocks.filter { it !in targetBlocks }
    val nextTargetBlockStartDates = restOfOtherBlocks.take(3).map { it.start }
    val wishes = targetBlocks.map {
        // The offer list is every block of the draft's position. It is empty when pickBlocks
        // returns null.
        createMockFlexWish(draft = previewDraft, targetBlockID = it.id, offerBlockIDs = myBlocks.map { it.id })
    }
    val state = rememberFlexSetupWishlistScreenState(
        blocks = blocksWithPicks,
        rentedNights = nextTargetBlockStartDates,
        draft = previewDraft,
        wishes = wishes,
        weeks = listOf(),
        delegate = object : FlexSetupWishlistScreenDelegate {
            override fun nextOnClick() {}
            override fun cancelOnClick() {}
            // Errors go to the presenter that EMNotificationPresenterView draws over the screen.
            override fun showError(error: ClientError) { presenter.show(error = error) }
            // Only waits one second and changes no data, so the screen's loading path can be seen.
            override suspend fun markAsDone() { delay(1_000) }
            override suspend fun deleteWish(wishID: String) { delay(1_000) }
            override suspend fun createWish(
                targetBlockID: Int,
                offerBlockIDs: List<Int>
            ): Wish {
                // Waits one second, then returns a GRANTED wish whose accepted block is the first
                // offered block, or null when nothing is offered.
                delay(1_000)
                return createMockFlexWish(
                    draft = previewDraft,
                    targetBlockID = targetBlockID,
                    offerBlockIDs = offerBlockIDs,
                    status = Status.GRANTED,
                    acceptedBlockID = offerBlockIDs.firstOrNull()
                )
            }
        }
    )
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart, content = {
        FlexSetupWishlistScreen(state = state)
        EMNotificationPresenterView(presenter = presenter)
    })
}

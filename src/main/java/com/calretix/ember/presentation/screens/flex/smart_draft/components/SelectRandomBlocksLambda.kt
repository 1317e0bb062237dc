package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.mockMarkDraftBlockAsSelected

/**
 * Marks a random block without a pick number as selected by the first user of the home.
 * Throws [NoSuchElementException] when every block already has a pick number.
 */
internal class SelectRandomBlocksLambda(
    private val blocksDelegate: MutableState<List<Block>>,
    private val draft: Draft, 
    private val home: Home, 
    private val activePickID: Int?,
) : Function0<Unit> {
    override operator fun invoke() {
        // Shuffling before taking the first match picks a random block with no pick number; first
        // throws when no such block remains.
        val randomBlock: Block = ComposableSingletonsPickSelectionAccordionKt1.blocksOf(
            /* blocks$delegate = */
            blocksDelegate, 
        ).shuffled().first { it.pickNumber == null }
        // The list is rebuilt with map rather than changed in place, so the state receives a new
        // list value.
        ComposableSingletonsPickSelectionAccordionKt1.setBlocks(
            /* blocks$delegate = */
            blocksDelegate, 
            /* <set-?> = */
            ComposableSingletonsPickSelectionAccordionKt1.blocksOf(blocksDelegate).map { block ->
                if (block.id == randomBlock.id) {
                    // users.first() throws for a home with no users; a missing active pick is
                    // passed as -1.
                    block.mockMarkDraftBlockAsSelected(draft, home.users.first(), activePickID ?: -1)
                } else {
                    block
                }
            }, 
        )
    }
}

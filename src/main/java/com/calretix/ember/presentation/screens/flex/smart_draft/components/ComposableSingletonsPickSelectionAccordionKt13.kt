package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.mockMarkDraftBlockAsSelected

import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Marks a random block without a pick as selected for the active pick.
@Suppress("ktlint:standard:function-naming")
internal class ComposableSingletonsPickSelectionAccordionKt13(
    private val blocksState: MutableState<List<Block>>,
    private val mockDraftWithBlocksFromPicks: Draft,
    private val home: Home,
    private val activePickId: Int?,
) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * The callback holds the blocks state, the mock draft, the home and the activePickId captured
     * when it was built. Each call reads the current blocks, finds one without a pick number, and
     * writes back a list in which only that block is replaced by a copy marked selected by the
     * home's first user.
     */
    override fun invoke() {
        // Shuffling picks a random block that has no pick number. Nothing
        // changes when every block already has one.
        val unSelectedBlock =
            ComposableSingletonsPickSelectionAccordionKt1
                .blocksOf(blocksState)
                .shuffled()
                .firstOrNull { it.pickNumber == null } ?: return

        // A new list is assigned rather than the old one changed, so the state holds a new value
        // and the readers of blocksOf recompose.
        ComposableSingletonsPickSelectionAccordionKt1.setBlocks(
            blocksState,
            ComposableSingletonsPickSelectionAccordionKt1.blocksOf(
                blocksState,
            ).map {
                // Blocks are matched by id against the block chosen above.
                if (it.id == unSelectedBlock.id) {
                    // A null activePickId, meaning every pick was already assigned when the
                    // callback was built, is passed on as -1.
                    it.mockMarkDraftBlockAsSelected(
                        mockDraftWithBlocksFromPicks,
                        home.users.first(),
                        activePickId ?: -1,
                    )
                } else {
                    // Every other block is kept as the same instance.
                    it
                }
            },
        )
    }
}

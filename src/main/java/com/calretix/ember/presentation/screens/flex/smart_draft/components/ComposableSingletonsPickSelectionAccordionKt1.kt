package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockMarkDraftBlockAsSelected

import kotlin.Unit

/**
 * Preview of PickSelectionAccordion with mock data: the first two picks are assigned to random
 * blocks and the accordion starts open.
 */
internal object ComposableSingletonsPickSelectionAccordionKt1 {
    @Composable
    operator fun invoke() {
        val expandedState = remember { mutableStateOf(true) }
        // Home, draft and the shuffle are redone on every recomposition. Only the first result
        // is kept, because blocksState remembers its initial list.
        val home = createMockHome()
        val mockDraft = createMockFlexDraft(home = home)
        // Takes the first two picks. A pick order with fewer than two entries, or a null one,
        // throws IndexOutOfBoundsException.
        val picksToAssign =
            (mockDraft.pickOrder ?: emptyList())
                .subList(
                    0,
                    2,
                ).toMutableList()
        // The first blocks of the shuffled list get the first two picks assigned.
        val mockDraftWithBlocksFromPicks =
            mockDraft.copy(
                blocks =
                    (mockDraft.blocks ?: emptyList()).shuffled().map { blockToCopy ->
                        val pick =
                            picksToAssign.removeFirstOrNull()
                                ?: return@map blockToCopy
                        blockToCopy.mockMarkDraftBlockAsSelected(
                            mockDraft,
                            home.users.first(),
                            pick,
                        )
                    },
            )
        val blocksState = remember { mutableStateOf(mockDraftWithBlocksFromPicks.blocks ?: emptyList()) }
        val selectedPickIdState = remember { mutableStateOf<Int?>(null) }
        val editingPickIdState = remember { mutableStateOf<Int?>(null) }
        // Id of the first pick that no block has been assigned to yet. For example, with picks 1,
        // 2 and 3 and blocks holding 1 and 2, this gives 3. It is null when every pick is
        // assigned or pickOrder is null.
        val activePickId =
            remember(blocksOf(blocksState)) {
                mockDraftWithBlocksFromPicks.pickOrder
                    ?.firstOrNull { pickOrder -> blocksOf(blocksState).none { it.pickNumber == pickOrder.id } }
                    ?.id
            }
        // Rebuilt only when the state objects change, so the callbacks write to the states in use.
        val onExpandedChange = remember(expandedState) { ComposableSingletonsPickSelectionAccordionKt111(expandedState) }
        val onPickSelected =
            remember(selectedPickIdState, editingPickIdState) {
                ComposableSingletonsPickSelectionAccordionKt121(selectedPickIdState, editingPickIdState)
            }
        // The editing id, not the selected id, is passed as the editing pick. The auto-select
        // callback is built fresh on each composition, so it captures the current activePickId.
        PickSelectionAccordion(
            picks = mockDraftWithBlocksFromPicks.pickOrder ?: emptyList(),
            selectedBlocks = blocksOf(blocksState),
            activePickID = activePickId,
            editingPickID = editingPickIdOf(editingPickIdState),
            expanded = isExpanded(expandedState),
            expandedOnClick = onExpandedChange,
            pickOnClick = onPickSelected,
            autoSelectRemainingOnClick = ComposableSingletonsPickSelectionAccordionKt13(blocksState, mockDraftWithBlocksFromPicks, home, activePickId),
        )
    }

    /**
     * These accessors let the callback classes read and write the remembered states.
     */
    internal fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

    internal fun setExpanded(
        state: MutableState<Boolean>,
        value: Boolean,
    ) {
        state.value = value
    }

    internal fun blocksOf(state: MutableState<List<Block>>): List<Block> = state.value

    internal fun selectedPickIdOf(state: MutableState<Int?>): Int? = state.value

    internal fun editingPickIdOf(state: MutableState<Int?>): Int? = state.value

    internal fun setBlocks(
        state: MutableState<List<Block>>,
        value: List<Block>,
    ) {
        state.value = value
    }

    internal fun setSelectedPickId(
        state: MutableState<Int?>,
        value: Int?,
    ) {
        state.value = value
    }

    internal fun setEditingPickId(
        state: MutableState<Int?>,
        value: Int?,
    ) {
        state.value = value
    }
}

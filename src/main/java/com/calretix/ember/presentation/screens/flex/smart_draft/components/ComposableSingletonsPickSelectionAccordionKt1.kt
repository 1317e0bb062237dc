package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockMarkDraftBlockAsSelected

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Preview of PickSelectionAccordion with mock data: the first two picks are assigned to random
 * blocks and the accordion starts open.
 */
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
internal object ComposableSingletonsPickSelectionAccordionKt1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -188069665,
                    changed,
                    -1,
                    "com.calretix.ember.presentation.screens.flex.smart_draft.components.ComposableSingletons${'$'}PickSelectionAccordionKt.lambda-1.<anonymous> (PickSelectionAccordion.kt:83)",
                )
            }
            // Remembered slots are read back by position, so these remember groups must keep this
            // order. Moving one would cast a slot to the wrong type.
            val expandedState =
                run {
                    composer.startReplaceableGroup(-492369756)
                    sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
                    val state =
                        composer.rememberedValue().let { if (it === Composer.Empty) null else it as MutableState<Boolean> }
                            ?: mutableStateOf(
                                value = true,
                            ).apply {
                                composer.updateRememberedValue(this)
                            }
                    composer.endReplaceableGroup()
                    state
                }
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
                            // If marking returns null, the block stays unchanged, but the pick has
                            // still been used up.
                            blockToCopy.mockMarkDraftBlockAsSelected(
                                mockDraft,
                                home.users.first(),
                                pick,
                            ) ?: blockToCopy
                        },
                )
            val blocksState =
                run {
                    composer.startReplaceableGroup(-492369756)
                    sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
                    val state =
                        composer.rememberedValue().let { if (it === Composer.Empty) null else it as MutableState<List<Block>> }
                            ?: mutableStateOf(
                                value = mockDraftWithBlocksFromPicks.blocks ?: emptyList(),
                            ).apply {
                                composer.updateRememberedValue(this)
                            }
                    composer.endReplaceableGroup()
                    state
                }
            val selectedPickIdState =
                run {
                    composer.startReplaceableGroup(-492369756)
                    sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
                    val state =
                        composer.rememberedValue().let { if (it === Composer.Empty) null else it as MutableState<Int?> }
                            ?: mutableStateOf<Int?>(
                                value = null,
                            ).apply {
                                composer.updateRememberedValue(this)
                            }
                    composer.endReplaceableGroup()
                    state
                }
            val editingPickIdState =
                run {
                    composer.startReplaceableGroup(-492369756)
                    sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
                    val state =
                        composer.rememberedValue().let { if (it === Composer.Empty) null else it as MutableState<Int?> }
                            ?: mutableStateOf<Int?>(
                                value = null,
                            ).apply {
                                composer.updateRememberedValue(this)
                            }
                    composer.endReplaceableGroup()
                    state
                }
            // Id of the first pick that no block has been assigned to yet.
            val activePickId =
                run {
                    val blocks = blocksOf(blocksState)
                    composer.startReplaceableGroup(1157296644)
                    sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
                    val blocksChanged = composer.changed(blocks)
                    var activePick = composer.rememberedValue()
                    // Recomputed only when the blocks list changes by equality. For example, with
                    // picks 1, 2 and 3 and blocks holding 1 and 2, this gives 3. It is null when
                    // every pick is assigned or pickOrder is null.
                    if (blocksChanged || activePick === Composer.Empty) {
                        activePick =
                            mockDraftWithBlocksFromPicks.pickOrder
                                ?.firstOrNull { pickOrder -> blocksOf(blocksState).none { it.pickNumber == pickOrder.id } }
                                ?.id
                        composer.updateRememberedValue(activePick)
                    }
                    composer.endReplaceableGroup()
                    activePick as Int?
                }
            val onExpandedChange =
                run {
                    composer.startReplaceableGroup(1157296644)
                    sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
                    val stateChanged = composer.changed(expandedState)
                    var callback = composer.rememberedValue()
                    if (stateChanged || callback === Composer.Empty) {
                        // Rebuilt only when the expanded state object changes, so the toggle
                        // always flips the state that is in use.
                        callback = ComposableSingletonsPickSelectionAccordionKt111(expandedState)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceableGroup()
                    callback as Function0<Unit>
                }
            val onPickSelected =
                run {
                    composer.startReplaceableGroup(511388516)
                    sourceInformation(composer, "CC(remember)P(1,2):Composables.kt#9igjgp")
                    val statesChanged = composer.changed(selectedPickIdState) or composer.changed(editingPickIdState)
                    var callback = composer.rememberedValue()
                    if (statesChanged || callback === Composer.Empty) {
                        // Rebuilt only when either id state object changes, so the callback writes
                        // to the current states.
                        callback = ComposableSingletonsPickSelectionAccordionKt121(selectedPickIdState, editingPickIdState)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceableGroup()
                    callback as Function1<PickOrder, Unit>
                }
            // The editing id, not the selected id, is passed as selectedPickId. onSelectPhoto is
            // built fresh on each composition, so it captures the current activePickId.
            PickSelectionAccordion(
                picks = mockDraftWithBlocksFromPicks.pickOrder ?: emptyList(),
                blocks = blocksOf(blocksState),
                activePickId = activePickId,
                selectedPickId = editingPickIdOf(editingPickIdState),
                expanded = isExpanded(expandedState),
                onExpandedChange = onExpandedChange,
                onPickSelected = onPickSelected,
                onSelectPhoto = ComposableSingletonsPickSelectionAccordionKt13(blocksState, mockDraftWithBlocksFromPicks, home, activePickId),
                composer = composer,
                changed = 576,
                defaultsChanged = 0,
                flags = 97,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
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

    private fun selectedPickIdOf(state: MutableState<Int?>): Int? = state.value

    private fun editingPickIdOf(state: MutableState<Int?>): Int? = state.value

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

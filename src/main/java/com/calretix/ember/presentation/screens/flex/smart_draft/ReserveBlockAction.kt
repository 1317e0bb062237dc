/*
 * Callback that reserves a tapped block by its id, launching the state call in the given scope so
 * the click returns immediately.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import com.calretix.ember.data.models.flex.draft.block.Block
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReserveBlockAction(
    private val scope: CoroutineScope,
    private val state: FlexSmartDraftScreenState
) : (Block) -> Unit {
    override fun invoke(block: Block) {
        this.scope.launch {
            state.reserveBlock(block.id)
        }
    }
}

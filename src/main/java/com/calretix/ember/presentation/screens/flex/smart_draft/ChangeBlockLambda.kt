/*
 * Launches a block change on the given scope for one captured block, so a plain click callback can
 * start the suspending state update and return at once.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import com.calretix.ember.data.models.flex.draft.block.Block

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChangeBlockLambda(
    private val scope: CoroutineScope,
    private val state: FlexSmartDraftScreenState,
    private val newBlock: Block,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = ChangeBlockSuspendLambda(state, newBlock))
    }
}

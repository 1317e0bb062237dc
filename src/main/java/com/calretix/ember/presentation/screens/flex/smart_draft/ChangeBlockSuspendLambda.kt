/*
 * Coroutine body that asks the screen state to change to the captured block, passing only its id
 * and the flag true.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import com.calretix.ember.data.models.flex.draft.block.Block

import kotlinx.coroutines.CoroutineScope

internal class ChangeBlockSuspendLambda(
    private val state: FlexSmartDraftScreenState,
    private val newBlock: Block,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.changeBlock(newBlock.id, true)
    }
}

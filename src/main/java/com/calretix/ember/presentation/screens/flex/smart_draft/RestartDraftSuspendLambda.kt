/*
 * Coroutine body launched by the restart callback; it just suspends on the state's restartDraft
 * call.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import kotlinx.coroutines.CoroutineScope

internal class RestartDraftSuspendLambda(
    private val state: FlexSmartDraftScreenState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.restartDraft()
    }
}

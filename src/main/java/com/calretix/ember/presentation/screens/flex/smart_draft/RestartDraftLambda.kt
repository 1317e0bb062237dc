/*
 * Click callback that starts a draft restart in a new coroutine on the given scope and returns
 * immediately.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RestartDraftLambda(
    private val scope: CoroutineScope,
    private val state: FlexSmartDraftScreenState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = RestartDraftSuspendLambda(state))
    }
}

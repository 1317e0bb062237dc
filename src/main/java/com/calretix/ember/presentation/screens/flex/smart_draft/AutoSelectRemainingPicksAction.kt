/*
 * Click callback that starts the state's auto-selection of remaining picks in a coroutine, so the
 * caller returns without waiting.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AutoSelectRemainingPicksAction(
    private val scope: CoroutineScope,
    private val state: FlexSmartDraftScreenState
) : () -> Unit {
    override fun invoke() {
        this.scope.launch {
            state.autoSelectRemainingPicks()
        }
    }
}

/*
 * Click callback that dismisses a block change error by clearing it on the state.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

internal class ClearChangeBlockErrorLambda(
    private val state: FlexSmartDraftScreenState,
) : Function0<Unit> {
    override fun invoke() {
        state.changeBlockError = null
    }
}

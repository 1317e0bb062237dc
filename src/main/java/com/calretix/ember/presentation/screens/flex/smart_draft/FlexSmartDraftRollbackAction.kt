/*
 * Wraps the state's suspending rollback to the selected pick as an invocable action.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

internal class FlexSmartDraftRollbackAction(
    private val state: FlexSmartDraftScreenState,
) {
    suspend operator fun invoke(): Unit = state.rollbackToSelectedPick()
}

/*
 * Callback that records the tapped pick order as the selected pick.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import com.calretix.ember.data.models.flex.draft.PickOrder

internal class PickSelectionHandler(private val state: FlexSmartDraftScreenState) : (PickOrder) -> Unit {
    override fun invoke(it: PickOrder) {
        // Taps are ignored while a pick is being edited.
        if (state.editingPick == null) {
            state.selectedPick = it
        }
    }
}

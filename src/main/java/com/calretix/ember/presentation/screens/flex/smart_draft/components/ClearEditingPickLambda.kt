/*
 * No-argument callback that hands the editing-pick state and null to setEditingPickId each time it
 * runs.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState

/** Clears the pick being edited. */
internal class ClearEditingPickLambda(
    private val editingPickIDDelegate: MutableState<Int?>,
) : Function0<Unit> {
    /**
     * As a Function0 it can serve directly as the reset button's onClick.
     */
    override operator fun invoke() {
        ComposableSingletonsPickSelectionAccordionKt1.setEditingPickId(
            /* editingPickID$delegate = */
            editingPickIDDelegate, 
            /* <set-?> = */
            null, 
        )
    }
}

/*
 * No-argument callback that moves the current selected pick id into the editing-pick state and
 * then sets the selection to null. Both states belong to the caller.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState

/** Moves the selected pick into editing and clears the selection. */
internal class ClearSelectionAndEditLambda(
    private val selectedPickIDDelegate: MutableState<Int?>,
    private val editingPickIDDelegate: MutableState<Int?>,
) : Function0<Unit> {
    override operator fun invoke() {
        // The id is captured before the selection is set to null, so editing receives the earlier
        // value (for example 5) rather than null.
        val pickID: Int? = ComposableSingletonsPickSelectionAccordionKt1.selectedPickIdOf(
            /* selectedPickID$delegate = */
            selectedPickIDDelegate, 
        )
        ComposableSingletonsPickSelectionAccordionKt1.setSelectedPickId(
            /* selectedPickID$delegate = */
            selectedPickIDDelegate, 
            /* <set-?> = */
            null, 
        )
        ComposableSingletonsPickSelectionAccordionKt1.setEditingPickId(
            /* editingPickID$delegate = */
            editingPickIDDelegate, 
            /* <set-?> = */
            pickID, 
        )
    }
}

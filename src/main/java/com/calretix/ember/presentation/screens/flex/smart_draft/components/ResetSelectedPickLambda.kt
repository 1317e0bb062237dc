/*
 * No-argument callback that hands the selected-pick state and null to setSelectedPickId. It clears
 * the selection and leaves the editing pick alone.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState

/** Clears the selected pick. */
internal class ResetSelectedPickLambda(
    private val selectedPickIDDelegate: MutableState<Int?>,
) : Function0<Unit> {
    override operator fun invoke() {
        ComposableSingletonsPickSelectionAccordionKt1.setSelectedPickId(
            /* selectedPickID$delegate = */
            selectedPickIDDelegate, 
            /* <set-?> = */
            null, 
        )
    }
}

/*
 * Turns a tapped PickOrder into a write to the selected-pick state. Invoking it with a pick order
 * passes that order's id (for example 7) to setSelectedPickId.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState
import com.calretix.ember.data.models.flex.draft.PickOrder

/** Selects the given pick order. */
internal class SelectPickOrderLambda(
    private val selectedPickIDDelegate: MutableState<Int?>,
) : Function1<PickOrder, Unit> {
    /**
     * The content panel passes this to the grid as pickOnClick.
     */
    override operator fun invoke(pickOrder: PickOrder) {
        ComposableSingletonsPickSelectionAccordionKt1.setSelectedPickId(
            /* selectedPickID$delegate = */
            selectedPickIDDelegate, 
            /* <set-?> = */
            pickOrder.id, 
        )
    }
}

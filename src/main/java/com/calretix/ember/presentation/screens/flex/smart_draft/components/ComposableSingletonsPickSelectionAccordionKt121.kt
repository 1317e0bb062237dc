/*
 * A one-argument callback that takes a clicked PickOrder and writes its id into the two states it
 * was built with.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.flex.draft.PickOrder

import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Makes the chosen pick both the selected and the edited one.
@Suppress("ktlint:standard:function-naming")
internal class ComposableSingletonsPickSelectionAccordionKt121(
    private val selectedPickIdState: MutableState<Int?>,
    private val editingPickIdState: MutableState<Int?>,
) : Lambda<Unit>(1),
    Function1<PickOrder, Unit> {
    /**
     * Both states get the same id. The accordion receives only the editing id, so after a click it
     * shows that pick as being edited, for example pick 3 sets both states to 3.
     */
    override fun invoke(pick: PickOrder) {
        ComposableSingletonsPickSelectionAccordionKt1.setSelectedPickId(selectedPickIdState, pick.id)
        ComposableSingletonsPickSelectionAccordionKt1.setEditingPickId(editingPickIdState, pick.id)
    }
}

/*
 * A no-argument callback that holds one expanded state and flips it through the Kt1 getter and
 * setter.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.runtime.MutableState

import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Toggles the accordion's expanded state.
@Suppress("ktlint:standard:function-naming")
internal class ComposableSingletonsPickSelectionAccordionKt111(private val expandedState: MutableState<Boolean>) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val state = expandedState
        // Reads and writes the same state, so calls alternate; true becomes false, then true
        // again.
        ComposableSingletonsPickSelectionAccordionKt1.setExpanded(state, !ComposableSingletonsPickSelectionAccordionKt1.isExpanded(state))
    }
}

/*
 * Holds a shared Compose state for the selected Block and, when invoked, resets it to null,
 * clearing the selection for everything reading it.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.flex.Block

// <editor-fold desc="Lambdas">
// Clears the selected block.
internal class `FlexWishSelectionOverlayLambda-1-1`(private val selected: MutableState<Block?>) : () -> Unit {
    override fun invoke() {
        selected.value = null
    }
}
// </editor-fold>

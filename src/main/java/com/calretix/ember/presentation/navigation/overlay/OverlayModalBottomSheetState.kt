/*
 * Wraps the sheet state with a canDismiss flag whose changes are forwarded to a callback.
 */
package com.calretix.ember.presentation.navigation.overlay

import androidx.compose.material.ModalBottomSheetState

public class OverlayModalBottomSheetState(
    canDismiss: Boolean,
    public val sheetState: ModalBottomSheetState,
    private val updateCanDismiss: (canDismiss: Boolean) -> Unit,
) {
    private var currentCanDismiss = canDismiss
    public var canDismiss: Boolean
        get() = currentCanDismiss
        set(value) {
            // Only forwards the value; the getter keeps returning the value given to the
            // constructor.
            updateCanDismiss(value)
        }
}

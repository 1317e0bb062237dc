/*
 * Draws a bottom-bar cancel button whose click clears both editingPick and editingDraft in the
 * shared screen state.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton

internal class FlexSmartDraftCancelButton(private val state: FlexSmartDraftScreenState) {
    @Composable
    operator fun RowScope.invoke() {
        PrimaryModalBottomBarButton(
            text = String.cancelBtn,
            loading = state.loading,
        ) {
            // Both fields are reset together, so neither is left set without the other.
            state.editingPick = null
            state.editingDraft = null
        }
    }
}

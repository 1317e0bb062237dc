/*
 * Renders AvailableBlocksList on a grey100 background as the body of lambda_2.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.presentation.ui.theme.grey100

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAvailableBlocksListKt2 {
    @Composable
    operator fun invoke() {
        // The mock draft is not remembered, so it is rebuilt on every composition, and null blocks
        // become an empty list.
        val draft = createMockFlexDraft()
        AvailableBlocksList(
            modifier = Modifier.background(grey100),
            blocks = draft.blocks ?: emptyList(),
        )
    }
}

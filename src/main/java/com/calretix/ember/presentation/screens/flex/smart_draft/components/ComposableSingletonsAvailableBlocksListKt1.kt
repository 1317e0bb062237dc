/*
 * Draws the list's description as a lazy list item: centered grey body1 text with 8dp of bottom
 * padding.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

// Description text shown as an item of the available blocks list.
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAvailableBlocksListKt1 {
    /**
     * Because invoke is an extension on LazyItemScope, it can only be called from inside a lazy
     * item block, which is why lambda_1 reaches it through with(...).
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The text is read from listDesc on the String companion rather than passed in, so every
        // call shows the same text.
        Text(
            String.listDesc,
            modifier = Modifier.padding(bottom = 8.dp),
            color = grey500,
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
    }
}

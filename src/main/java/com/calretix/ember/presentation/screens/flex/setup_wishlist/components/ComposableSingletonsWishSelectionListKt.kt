/*
 * Holds a preview composable that turns every mock draft block into a WishSelectionListItem with
 * no disabled reason and shows them in WishSelectionList, or an empty list if the draft has no
 * blocks.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist.components

import androidx.compose.runtime.Composable
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft

object ComposableSingletonsWishSelectionListKt {
    // Sample list built from all blocks of a mock draft
    internal var lambda1: @Composable () -> Unit = {
        val blocks = createMockFlexDraft().blocks
            ?.map { createMockFlexBlock(it) }
            ?.map { WishSelectionListItem(block = it) }
            ?: emptyList()
        WishSelectionList(
            items = blocks
        )
    }
}

package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.presentation.screens.flex.setup_wishlist.components.WishSelectionAccordion

// <editor-fold desc="Lambdas">
// Scaffold holding the wish selection accordion for the given blocks.
internal class `FlexWishSelectionOverlayLambda-2`(private val blocks: List<Block>, private val expanded: MutableState<Boolean>, private val selected: MutableState<Block?>) {


    /**
     * Both callbacks write to shared state, so the owner of expanded and selected sees each toggle
     * and each selection.
     */
    @Composable
    fun invoke()  {
        // The Scaffold hands its content padding in as insets. Applying them keeps the accordion
        // clear of any space the scaffold reserves.
        Scaffold { insets ->
            WishSelectionAccordion(
                modifier = Modifier.padding(insets),
                wishBlocks = blocks,
                expandedOnClick = { expanded.value = !expanded.value },
                blockOnClick = { selected.value = it }
            )
        }
    }
}

/**
 * The demo's overlay content: the wish selection accordion over blocks, toggling expanded and
 * writing the tapped block to unsatisfiedWishBlock.
 */
@Composable
internal fun flexWishSelectionOverlayContent(
    blocks: List<Block>,
    expanded: MutableState<Boolean>,
    unsatisfiedWishBlock: MutableState<Block?>
) {
    `FlexWishSelectionOverlayLambda-2`(blocks, expanded, unsatisfiedWishBlock).invoke()
}
// </editor-fold>

/*
 * Shows the wish selection overlay container with mock flex data, keeping the expanded flag and
 * the selected block in remembered state that the container, its close handler and its content
 * share.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft

@Composable
internal fun FlexWishSelectionOverlayContainerDemo(
) {
    // A null block list becomes empty, and take(1) keeps at most one mocked block.
    val blocks = (createMockFlexDraft().blocks ?: emptyList()).take(1).map { createMockFlexBlock(it) }
    val expanded = remember { mutableStateOf(false) }
    // Null means no block is selected; this state object goes to both the close handler and the
    // content.
    val wishBlock = remember { mutableStateOf<Block?>(null) }
    // Reading wishBlock.value here makes the container recompose whenever the content or close
    // handler changes it.
    FlexWishSelectionOverlayContainer(
        selectedBlock = wishBlock.value,
        closeOnClick = `FlexWishSelectionOverlayLambda-1-1`(wishBlock),
        content = {
            flexWishSelectionOverlayContent(
                blocks = blocks,
                expanded = expanded,
                unsatisfiedWishBlock = wishBlock
            )
        }
    )
}

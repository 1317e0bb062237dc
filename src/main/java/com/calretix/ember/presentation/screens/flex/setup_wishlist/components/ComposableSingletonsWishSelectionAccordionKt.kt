/*
 * Holds a preview composable that renders WishSelectionAccordion from mock flex data, keeping the
 * expanded flag in remembered state so a tap on the header toggles it.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft

object ComposableSingletonsWishSelectionAccordionKt {
    // Sample accordion showing the first block of a mock draft
    internal var lambda1: @Composable () -> Unit = {
        val expanded: MutableState<Boolean> = remember {
            mutableStateOf(true)
        }
        val blocks = createMockFlexDraft().blocks?.take(1)?.map {
            createMockFlexBlock(
                it
            )
        } ?: emptyList()
        WishSelectionAccordion(
            wishBlocks = blocks,
            expanded = expanded.value,
            expandedOnClick = { expanded.value = expanded.value.not() }
        )
    }
}

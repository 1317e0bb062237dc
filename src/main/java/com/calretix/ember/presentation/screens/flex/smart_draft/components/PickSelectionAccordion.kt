/*
 * Renders a collapsible "My Selections" panel. Its header counts selected blocks against the
 * number of picks, and its body shows a pick grid plus an optional auto-select button. All state
 * is hoisted: the caller owns expansion, the active and editing pick IDs, and the callbacks. While
 * `loading` is true, the header toggle is ignored, pick taps are turned off by passing a null
 * callback, and the button is disabled.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.presentation.components.BaseAccordionView
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.screens.flex.components.FlexAccordionHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey300

/**
 * The denominator passed in is the pick count, not `maxRank`. For example, 3 selected blocks and 5
 * picks gives "My Selections  ·  3/5".
 */
private fun String.Companion.headerLabel(selectionCount: Int, maxSelections: Int): String =
    "My Selections  ·  $selectionCount/$maxSelections"

private val String.Companion.autoSelectBtn: String
    get() = "Auto-Select My Weeks"

@Composable
fun PickSelectionAccordion(
    modifier: Modifier = Modifier,
    picks: List<PickOrder>,
    selectedBlocks: List<Block>,
    activePickID: Int? = null,
    editingPickID: Int? = null,
    maxRank: Int = 52,
    loading: Boolean = false,
    expanded: Boolean = false,
    expandedOnClick: () -> Unit,
    pickOnClick: ((PickOrder) -> Unit)? = null,
    autoSelectRemainingOnClick: (() -> Unit)? = null
) {
    // The grey background goes on the caller's modifier, so it covers both the header and the
    // content.
    BaseAccordionView(
        header =  {
            FlexAccordionHeader(
                text = String.headerLabel(selectedBlocks.size, picks.size),
                expanded = expanded,
                expandedOnClick = { if (!loading) expandedOnClick() }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Picks are sorted by id before they reach the grid, so the display order does not
                // depend on the order of the incoming list.
                PickSelectionGrid(
                    picks = picks.sortedBy {  it.id },
                    blocks = selectedBlocks,
                    maxRank = maxRank,
                    activePickID = activePickID,
                    editingPickID = editingPickID,
                    pickOnClick = if (loading) null else pickOnClick
                )

                // The button appears only when a pick is active and no pick is being edited.
                if (activePickID != null && editingPickID == null) {
                    // When `autoSelectRemainingOnClick` is null, the button still shows but a tap
                    // does nothing.
                    EMButton(
                        text = String.autoSelectBtn,
                        enabled = !loading,
                        onClick = { autoSelectRemainingOnClick?.invoke() }
                    )
                }
            }
        },
        modifier = modifier.background(grey300),
        expanded = expanded
    )
}

@Preview
@Composable
fun PickSelectionAccordion_Preview() {
    EmberTheme {
        // The preview uses an empty pick list if the mock draft has no pick order, and one
        // selected block for pick 1 with pick 2 active.
        PickSelectionAccordion(
            picks = createMockFlexDraft().pickOrder ?: emptyList(),
            selectedBlocks = listOf(createMockFlexDraftBlock(pickNumber = 1, rank = 40)),
            activePickID = 2,
            loading = false,
            expandedOnClick = { },
            pickOnClick = { },
            autoSelectRemainingOnClick = { }
        )
    }
}

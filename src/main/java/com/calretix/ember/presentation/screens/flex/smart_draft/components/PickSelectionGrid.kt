/*
 * Lays out a grid of draft picks in which each pick shows either the block already chosen for it
 * or a placeholder, and can lift one chosen block into a highlight overlay with Edit and Close
 * actions. PickSelectionGrid hands each filled item to HighlightableView under its pick id,
 * together with the LocalPickGridItemLocator map of layout coordinates.
 * PickSelectionGridHighlightOverlayContainer passes the same local and the selected block's
 * pickNumber to HighlightViewOverlay, so a block's pickNumber and its pick's id act as one shared
 * key.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.presentation.components.BasicGrid
import com.calretix.ember.presentation.components.HighlightViewOverlay
import com.calretix.ember.presentation.components.HighlightableView
import com.calretix.ember.presentation.components.flex.FlexWeekGridItem
import com.calretix.ember.presentation.screens.flex.components.HighlightActionButtons
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Draws FlexWeekGridItem shrunk to 90%. Both the grid cells and the highlighted overlay copy use
 * it, so the copy is drawn at the same scale as the cell it sits over.
 */
@Composable
fun SelectedGridItem(
    modifier: Modifier = Modifier,
    block: Block,
    maxRank: Int = 52,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    FlexWeekGridItem(
        modifier = modifier.scale(0.90f),
        block = block,
        maxRank = maxRank,
        selected = selected,
        onClick = onClick,
    )
}

// Layout coordinates of the grid items, keyed by pick id
private val LocalPickGridItemLocator =
    compositionLocalOf<MutableMap<Int, LayoutCoordinates>> { mutableMapOf() }

/**
 * Button labels are extension properties on String's companion, so call sites read as
 * String.closeBtn and String.editBtn.
 */
private val String.Companion.closeBtn: String
    get() = "Close"

private val String.Companion.editBtn: String
    get() = "Edit"

/**
 * A null loading counts as not loading, because every check compares against true.
 */
@Composable
fun PickSelectionGridHighlightOverlayContainer(
    selectedBlock: Block? = null,
    loading: Boolean? = null,
    closeOnClick: (() -> Unit)? = null,
    editOnClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // While loading is true, the overlay gets no close callback and the Close button is disabled.
    // Edit shows its loading state instead.
    HighlightViewOverlay(
        selected = selectedBlock?.pickNumber,
        providable = LocalPickGridItemLocator,
        closeOnClick = closeOnClick.takeIf { loading != true },
        highlightContent = {
            selectedBlock?.let {
                // With no selected block, nothing is highlighted, but the action buttons are still
                // passed.
                SelectedGridItem(block = it, selected = true)
            }
        },
        actionContent = {
            HighlightActionButtons(
                primaryText = String.editBtn,
                primaryOnClick = editOnClick,
                secondaryText = String.closeBtn,
                secondaryEnabled = loading != true,
                secondaryOnClick = closeOnClick,
                primaryLoading = loading == true,
            )
        },
        content = content,
    )
}

/**
 * Each pick resolves to one state, checked in this order: being edited, filled by a block, the
 * ready placeholder, the regular placeholder.
 */
@Composable
fun PickSelectionGrid(
    modifier: Modifier = Modifier,
    picks: List<PickOrder>,
    blocks: List<Block>,
    maxRank: Int = 52,
    activePickID: Int? = null,
    editingPickID: Int? = null,
    pickOnClick: ((PickOrder) -> Unit)? = null,
) {
    BasicGrid(
        modifier = modifier,
        items = picks,
        rowArrangement = Arrangement.spacedBy(16.dp),
        rowTrailingContent = PickSelectionGridSpacerLambda,
    ) { pick ->
        if (editingPickID != null && pick.id == editingPickID) {
            // Editing wins even when a block exists for this pick, so the filled item is hidden
            // and not registered while it is edited.
            PlaceholderGridItem(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                pick = pick.id,
                type = PlaceholderGridItemType.EDITING,
            )
        } else {
            // A linear search per pick; if several blocks share a pickNumber, only the first is
            // used.
            val selectedBlock = blocks.find { it.pickNumber == pick.id }
            if (selectedBlock != null) {
                // Registers under pick.id, the same key the overlay later receives as
                // selectedBlock.pickNumber. The supplied modifier is forwarded to the item.
                HighlightableView(id = pick.id, providable = LocalPickGridItemLocator) {
                    SelectedGridItem(
                        modifier = it,
                        block = selectedBlock,
                        maxRank = maxRank,
                        onClick = { pickOnClick?.invoke(pick) },
                    )
                }
            } else {
                PlaceholderGridItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    pick = pick.id,
                    type = if (activePickID == null || pick.id != activePickID) {
                        PlaceholderGridItemType.REGULAR
                    } else {
                        PlaceholderGridItemType.READY
                    },
                )
            }
        }
    }
}

/**
 * Every pick in the preview has a matching block, so only filled items appear and no placeholder
 * is shown.
 */
@Preview
@Composable
fun PickSelectionGrid_Preview() {
    EmberTheme {
        PickSelectionGrid(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.50f),
            picks = listOf(
                PickOrder(id = 1, groupID = "A", draftPosition = 1),
                PickOrder(id = 2, groupID = "B", draftPosition = 2),
                PickOrder(id = 3, groupID = "C", draftPosition = 3),
                PickOrder(id = 4, groupID = "D", draftPosition = 4),
                PickOrder(id = 5, groupID = "E", draftPosition = 5),
            ),
            blocks = listOf(
                createMockFlexDraftBlock(pickNumber = 1),
                createMockFlexDraftBlock(pickNumber = 2),
                createMockFlexDraftBlock(pickNumber = 3),
                createMockFlexDraftBlock(pickNumber = 4),
                createMockFlexDraftBlock(pickNumber = 5),
            ),
        )
    }
}

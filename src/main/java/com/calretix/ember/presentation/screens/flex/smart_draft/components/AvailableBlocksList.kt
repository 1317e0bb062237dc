/*
 * Renders a sortable, scrollable list of draft blocks under a row of sort buttons.
 * AvailableBlocksList keeps the selected Filter in remembered state and shares one LazyListState
 * between the buttons and the list. Pressing a button either switches the filter or, if that
 * filter is already active, scrolls the list back to the top. The list shows a header item, then
 * passes the blocks and the per-block content to the private items extension, which lets the
 * current Filter emit them. Blocks that already have a pick number are drawn disabled with a label
 * and ignore taps.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.debug.createMockFlexDraftBlocks
import com.calretix.ember.extensions.scrollToTop
import com.calretix.ember.presentation.components.flex.FilterButton
import com.calretix.ember.presentation.components.flex.FlexWeekRankingListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.interVariableFont

/**
 * Shows blocks in the order chosen by the filter buttons, starting with CHRONOLOGICAL. maxRanking
 * is passed unchanged to every list item. When blockOnClick is null, tapping an enabled block does
 * nothing.
 */
@Composable
internal fun AvailableBlocksList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    blocks: List<Block>,
    maxRanking: Int = 52,
    blockOnClick: ((Block) -> Unit)? = null
) {

    // This scope is passed to scrollToTop when the active filter button is tapped again.
    val scope = rememberCoroutineScope()

    // Needed to turn the caller's start and end padding into actual sides, so right-to-left
    // layouts add the extra 24.dp to the correct edges.
    val layoutDir = LocalLayoutDirection.current

    // Currently selected sort order of the blocks
    val filterState = remember { mutableStateOf(Filter.CHRONOLOGICAL) }

    // Scroll state
    val lazyListState = rememberLazyListState()

    // The caller's top padding is not applied to the list; only its start, end and bottom values
    // reach the LazyColumn, and this Column adds its own 16.dp at the top.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Filter selector
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Create filter buttons; tapping the active one scrolls back to the top
            Filter.values().forEach { filter ->
                FilterButton(
                    text = filter.buttonText,
                    active = (filter == filterState.value),
                    onClick = {
                        if (filterState.value != filter) {
                            // Writing the state triggers recomposition, so items is called again
                            // with the new filter. The scroll position is not reset here.
                            filterState.value = filter
                        } else {
                            // Only reached when the tapped filter is already active, so a second
                            // tap on the current sort order returns to the first item.
                            lazyListState.scrollToTop(scope)
                        }
                    }
                )
            }
        }

        // Lazy list of blocks
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(
                start = contentPadding.calculateStartPadding(layoutDir) + 24.dp,
                top = 16.dp,
                end = contentPadding.calculateEndPadding(layoutDir) + 24.dp,
                bottom = contentPadding.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // List header
            item {
                // The header is the first lazy item, so it scrolls away with the blocks instead of
                // staying pinned.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = String.listDesc,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = interVariableFont,
                        letterSpacing = 0.25.sp,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Generate appropriate items
            items(
                blocks = blocks,
                filter = filterState.value,
            ) { block ->

                // Block owned reason
                val reason = when (block.pickNumber != null) {
                    // Any block with a non-null pickNumber counts as owned by the user. No other
                    // disabled reason is produced here, so every block without a pick stays
                    // enabled.
                    true -> DisabledReason.ALREADY_OWNED_BY_SELF
                    else -> null
                }

                // Block item
                FlexWeekRankingListItem(
                    modifier = Modifier.animateItemPlacement(),
                    block = block,
                    maxRanking = maxRanking,
                    enabled = reason == null,
                    leadingLabel = reason?.label,
                    leadingLabelColor = reason?.labelColor ?: Color.Transparent,
                    onClick = {
                        when (reason) {
                            // Only blocks without a reason forward the tap. Disabled blocks fall
                            // through to Unit as a second guard, besides the enabled flag.
                            null -> blockOnClick?.invoke(block)
                            else -> Unit
                        }
                    }
                )
            }
        }
    }
}

/** Emits the blocks into the list using the given sort order. */
private fun LazyListScope.items(
    filter: Filter,
    blocks: List<Block>,
    content: @Composable LazyItemScope.(Block) -> Unit
) {
    // with(filter) makes the Filter's invoke callable from inside this LazyListScope, so the
    // filter, not this function, decides how and in what order the blocks are emitted.
    with(filter) { invoke(blocks, content) }
}

/**
 * Display strings are declared as String.Companion extensions so they can be read as
 * String.listDesc; of these, only listDesc is used in this file.
 */
internal val String.Companion.demandFilterBtn: String
    get() = "Sort by Demand"
internal val String.Companion.chronologicalFilterBtn: String
    get() = "Sort by Month"
internal val String.Companion.listDesc: String
    get() = "Choose one week at a time. We suggest starting with your top pick and going from there."
internal val String.Companion.alreadyOwnedBySelf: String
    get() = "MY WEEK"

/**
 * Shuffles the mock blocks so the preview does not start out already sorted.
 */
@Preview
@Composable
fun AvailableBlocksList_Preview() {
    EmberTheme {
        AvailableBlocksList(
            blocks = createMockFlexDraftBlocks().shuffled(),
            blockOnClick = { },
            maxRanking = 52
        )
    }
}

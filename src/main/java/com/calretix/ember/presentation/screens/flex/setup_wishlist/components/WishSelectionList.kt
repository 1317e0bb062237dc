/*
 * Shows a list of wish-list week rows with a row of filter buttons above it. The chosen filter is
 * kept in local Compose state, and the buttons and the LazyColumn share one LazyListState. The
 * private items helper hands the list body to the chosen filter, and FlexWeekRankingListItem draws
 * each row. The String.Companion properties hold fixed label and message texts, and a preview
 * shows one row for each disabled reason plus an enabled row.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import com.calretix.ember.debug.createMockFlexDraftBlock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.extensions.scrollToTop
import com.calretix.ember.presentation.components.flex.FilterButton
import com.calretix.ember.presentation.components.flex.FlexWeekRankingListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey200

import java.time.LocalDate

/**
 * maxRanking goes unchanged to every row. backgroundColor paints the outer column and is also
 * passed to the filter's listItems. When itemOnClick is null, each row still gets an onClick
 * lambda, but the safe call makes clicks do nothing.
 */
@Composable
fun WishSelectionList(
    modifier: Modifier = Modifier,
    maxRanking: Int = 52,
    backgroundColor: Color = Grey200,
    initialFilter: WishSelectionListFilter = WishSelectionListFilter.CHRONOLOGICAL,
    items: List<WishSelectionListItem> = emptyList(),
    itemOnClick: ((WishSelectionListItem) -> Unit)? = null,
) {
    // This scope is handed to scrollToTop for the scroll it starts. Being remembered, it is
    // cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // initialFilter is read only on first composition, so later changes to that argument do not
    // reset a filter the user has already picked.
    var filter by remember { mutableStateOf(initialFilter) }
    // Switching filter leaves this scroll position as it was. Only re-tapping the active button
    // moves the list.
    val listState = rememberLazyListState()

    Column(
        modifier = modifier.background(backgroundColor),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // There is one button for each enum constant, in declaration order, and the button
            // equal to the current filter is marked active.
            WishSelectionListFilter.values().forEach {
                FilterButton(
                    text = it.label,
                    active = it == filter
                ) {
                    // Re-selecting the active filter scrolls the list back to the top
                    if (filter != it)
                        filter = it
                    else
                        listState.scrollToTop(coroutineScope)
                }
            }
        }
        LazyColumn(
            state = listState,
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This calls the private helper below rather than LazyListScope's own items, because
            // only the helper has a backgroundColor parameter for the named argument to match.
            items(
                backgroundColor = backgroundColor,
                filter = filter,
                items = items,
            ) {
                // A row with no disabledReason shows a transparent, empty leading label. A
                // disabled row shows its reason's label and colour.
                FlexWeekRankingListItem(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                    block = it.block,
                    maxRanking = maxRanking,
                    leadingLabel = it.disabledReason?.leadingLabel,
                    leadingLabelColor = it.disabledReason?.leadingLabelColor ?: Color.Transparent,
                    onClick = { itemOnClick?.invoke(it) }
                )
            }
        }
    }
}

/**
 * The texts are internal extension properties on String.Companion, read as String.sortMonthBtn and
 * the like within the module. Each getter returns its fixed literal on every access.
 */
internal val String.Companion.sortMonthBtn
    get() = "Sort by Month"

internal val String.Companion.sortRankBtn
    get() = "Sort by Demand"

internal val String.Companion.rentedDisabledLab
    get() = "RENTED"

internal val String.Companion.ownWeekDisabledLab
    get() = "MY WEEK"

internal val String.Companion.grantedDisabledLab
    get() = "GRANTED"

internal val String.Companion.genericDisabledTitle
    get() = "Not available"

internal val String.Companion.genericDisabledBody
    get() = "This week can not be added to your wish list."

internal val String.Companion.ownWeekDisabledTitle
    get() = "Your drafted week"

internal val String.Companion.ownWeekDisabledBody
    get() = "Since this is one of the weeks you picked during the draft, it cannot be added to your wish list."

internal val String.Companion.rentedDisabledBody
    get() = "Weeks with a booked rental stay are not available to be traded for a wishlist week."

// Lets the selected filter decide how the items are laid out in the list
private fun LazyListScope.items(
    backgroundColor: Color,
    filter: WishSelectionListFilter,
    items: List<WishSelectionListItem>,
    content: @Composable LazyItemScope.(WishSelectionListItem) -> Unit,
) {
    // with(filter) makes the filter an implicit receiver, so listItems resolves against it while
    // the LazyListScope receiver stays in scope for the items it emits.
    with(filter) {
        listItems(
            backgroundColor = backgroundColor,
            items = items,
            content = content,
        )
    }
}

@Preview
@Composable
fun WishSelectionList_Preview() {
    EmberTheme {
        // All four mock blocks share one start date and differ by rank. The three disabled rows
        // show the RENTED, OWNED and GRANTED labels, and the last row has none.
        WishSelectionList(
            items = listOf(
                WishSelectionListItem(
                    block = createMockFlexDraftBlock(rank = 24, start = LocalDate.of(2023, 12, 20)),
                    disabledReason = WishSelectionListItem.DisabledReason.RENTED
                ),
                WishSelectionListItem(
                    block = createMockFlexDraftBlock(rank = 32, start = LocalDate.of(2023, 12, 20)),
                    disabledReason = WishSelectionListItem.DisabledReason.OWNED
                ),
                WishSelectionListItem(
                    block = createMockFlexDraftBlock(rank = 34, start = LocalDate.of(2023, 12, 20)),
                    disabledReason = WishSelectionListItem.DisabledReason.GRANTED
                ),
                WishSelectionListItem(block = createMockFlexDraftBlock(rank = 41, start = LocalDate.of(2023, 12, 20))),
            )
        )
    }
}

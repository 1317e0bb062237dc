/*
 * Orders target-step list items inside a lazy list in one of two ways, and gives each way a button
 * label. Each entry adds its rows to a LazyListScope through the shared items extension. It sorts
 * a copy of the input and leaves drawing each row to the caller's itemContent. Chronological also
 * puts a sticky month header above each month's rows, while ranking adds a flat list.
 */
package com.calretix.ember.presentation.modals.flex.create_wish.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

enum class SelectTargetStepFilter {

    CHRONOLOGICAL {
        override val label: String = String.sortMonthBtn

        // groupBy never makes an empty group, so every month gets a header. Any item's start can
        // order the groups, because each group is a different month: items on 5 March and 20
        // February give February and then March.
        @OptIn(ExperimentalFoundationApi::class)
        override fun LazyListScope.items(
            backgroundColor: Color,
            items: List<SelectTargetStepListItem>,
            itemContent: @Composable LazyItemScope.(item: SelectTargetStepListItem) -> Unit,
        ) {
            // One sticky month header per (year, month) group, followed by the group's items by start date
            items
                .groupBy { Pair(it.block.start.year, it.block.start.month) }
                .mapNotNull { (_, values) ->
                    values.firstOrNull()?.let { Pair(it.block.start, values) }
                }
                .sortedBy { it.first }
                .forEach { (start, items) ->
                    stickyHeader {
                        // The header is painted with the list's background colour so that rows
                        // scrolling under the pinned header stay hidden, and animateItemPlacement
                        // animates it when groups move.
                        Text(
                            text = start.format("MMMM yyyy"),
                            style = typography.body1,
                            fontWeight = FontWeight.Bold,
                            color = grey500,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .background(backgroundColor)
                                .fillMaxWidth()
                                .padding(bottom = 4.dp)
                                .animateItemPlacement(),
                        )
                    }
                    // Ids are used as keys, so they must be unique across the whole list,
                    // including other months, or the lazy list rejects them.
                    val sorted = items.sortedBy { it.block.start }
                    items(
                        count = sorted.size,
                        key = { sorted[it].id },
                        contentType = { sorted[it]::class },
                    ) { itemContent(sorted[it]) }
                }
        }
    },
    RANKING {
        override val label: String = String.sortRankBtn

        @OptIn(ExperimentalFoundationApi::class)
        override fun LazyListScope.items(
            backgroundColor: Color,
            items: List<SelectTargetStepListItem>,
            itemContent: @Composable LazyItemScope.(item: SelectTargetStepListItem) -> Unit,
        ) {
            // sortedBy is stable, so items with equal rank keep their input order.
            val sorted = items.sortedBy { it.block.rank }
            items(
                count = sorted.size,
                key = { sorted[it].id },
                contentType = { sorted[it]::class },
            ) { itemContent(sorted[it]) }
        }
    };

    /**
     * Text for the button that selects this ordering.
     */
    abstract val label: String

    /**
     * As a member extension on LazyListScope, it can be called only where both a filter and a list
     * scope are in scope, for example inside with(filter) in a lazy list's content. Empty input
     * adds no rows or headers.
     */
    @OptIn(ExperimentalFoundationApi::class)
    abstract fun LazyListScope.items(
        backgroundColor: Color,
        items: List<SelectTargetStepListItem>,
        itemContent: @Composable LazyItemScope.(item: SelectTargetStepListItem) -> Unit,
    )
}

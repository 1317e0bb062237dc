/*
 * Builds the rows of a lazy list of wish selection items in one of two orders, with each enum
 * constant appending its own headers and items to the caller's LazyListScope. Callers show a
 * constant's label and call listItems inside a lazy list builder, passing the content that renders
 * each row.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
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

/**
 * Sort the wish selection list in presets
 */

enum class WishSelectionListFilter  {
    CHRONOLOGICAL {
        override val label: String
            get() = String.sortMonthBtn
        override fun LazyListScope.listItems(
            backgroundColor: Color,
            items: List<WishSelectionListItem>,
            content: @Composable LazyItemScope.(WishSelectionListItem) -> Unit
        ) {
            // Groups by year and month together, so the same month in different years forms
            // separate sections, although each header shows only the month name.
            items.groupBy {
                Pair(it.block.start.year, it.block.start.month)
            }.map { group ->
                Pair(group.value.firstOrNull()?.block?.start, group.value)
            }.mapNotNull {

                if (it.first == null) return@mapNotNull null

                // Each section is keyed by its first item's start. Sections never share a month,
                // so sorting by that value orders them chronologically: for example, a March
                // section comes before a January section of the following year.
                Pair(
                    it.first!!,
                    it.second
                )
            }
                .sortedBy { it.first }
                .forEach { pair ->
                    stickyHeader {
                        Text(
                            text = pair.first.format("MMMM"),
                            modifier = Modifier
                                .background(backgroundColor)
                                .fillMaxWidth()
                                .padding(bottom = 4.dp)
                                .animateItemPlacement(),
                            color = grey500,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = typography.body1
                        )
                    }
                    // Keys come from item ids, so ids must be unique across all sections or the
                    // lazy list fails on the duplicate key. Within a section, rows run by start
                    // time.
                    items(
                        pair.second.sortedBy { it.block.start },
                        key = { it.id },
                        contentType = { it::class }
                    ) {
                        content(it)
                    }
                }
        }
    },
    DEMAND {
        override val label: String
            get() = String.sortRankBtn
        override fun LazyListScope.listItems(
            backgroundColor: Color,
            items: List<WishSelectionListItem>,
            content: @Composable LazyItemScope.(WishSelectionListItem) -> Unit
        ) {
            // Produces a flat list with no headers, ordered by ascending rank.
            items(
                items.sortedBy { it.block.rank },
                key = { it.id },
                contentType = { it::class }
            ) {
                content(it)
            }
        }
    };

    /**
     * Text for the control that selects this ordering.
     */
    abstract val label: String
    /**
     * Appends rows for the given items to the receiver scope. backgroundColor is used only behind
     * the sticky month headers.
     */
    abstract fun LazyListScope.listItems(
        backgroundColor: Color,
        items: List<WishSelectionListItem>,
        content: @Composable LazyItemScope.(WishSelectionListItem) -> Unit
    )
}

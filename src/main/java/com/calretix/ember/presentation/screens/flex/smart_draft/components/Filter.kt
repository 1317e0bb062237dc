/*
 * Lays out a list of blocks inside a lazy list, in one of two orderings, and gives each ordering a
 * button label. The caller picks a Filter and invokes it inside a lazy list builder, passing the
 * blocks and the composable for one block. CHRONOLOGICAL emits a sticky month header before each
 * month's blocks. DEMAND emits one flat list ordered by rank.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.ui.theme.Grey100
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.typography

enum class Filter {
    CHRONOLOGICAL {
        override val buttonText: String get() = String.chronologicalFilterBtn
        override fun LazyListScope.invoke(
            blocks: List<Block>,
            content: @Composable LazyItemScope.(Block) -> Unit
        ) {
            // One sticky month header per (year, month) group, headed by the first block's start date
            blocks
                .groupBy { it.start.year to it.start.month }
                .mapNotNull { (_, monthBlocks) ->
                    val key = monthBlocks.firstOrNull()?.start ?: return@mapNotNull null
                    // groupBy never makes an empty group, so this null branch is not reached; the
                    // key is the group's first block in input order, not necessarily its earliest.
                    key to monthBlocks
                }
                .sortedBy { (key, _) -> key }
                .forEach { (key, monthBlocks) ->
                    stickyHeader {
                        // Only the month name is shown, so the same month in two years gets the
                        // same header text, though the groups stay ordered by year.
                        Text(
                            text = key.format("MMMM"),
                            modifier = Modifier
                                .background(Grey100)
                                .fillMaxWidth()
                                .padding(bottom = 4.dp)
                                .animateItemPlacement(),
                            style = typography.body1,
                            color = Grey500,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    // The item key is the block id, so ids must be unique across the whole list,
                    // not just within a month, or Compose rejects the duplicate key.
                    items(
                        items = monthBlocks.sortedBy { it.start },
                        key = { it.id },
                        contentType = { it::class },
                        itemContent = content
                    )
                }
        }
    },

    DEMAND {
        override val buttonText: String get() = String.demandFilterBtn
        override fun LazyListScope.invoke(
            blocks: List<Block>,
            content: @Composable LazyItemScope.(Block) -> Unit
        ) {
            // sortedBy is stable, so blocks with equal rank keep their input order.
            items(
                items = blocks.sortedBy { it.rank },
                key = { it.id },
                contentType = { it::class },
                itemContent = content
            )
        }
    };

    abstract val buttonText: String
    /**
     * This is an extension on LazyListScope declared inside Filter, so it needs both a Filter and
     * a lazy list builder in scope, for example through with(filter).
     */
    abstract operator fun LazyListScope.invoke(
        blocks: List<Block>,
        content: @Composable LazyItemScope.(Block) -> Unit
    )
}

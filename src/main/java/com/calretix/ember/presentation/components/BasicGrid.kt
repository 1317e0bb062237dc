package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * This function takes a list of the @T object that will be used to populate
 * each positional index that will be filled by that object in the grid layout.
 *
 * Each row of the grid provides a `RowScope`, so row modifiers such as
 * `weight()` can be used on objects composed in `itemContent`.
 *
 * The items are split into rows of [columns] objects each, and every row
 * spreads its objects across the layout using [columnArrangement].
 */
@Composable
fun <T> BasicGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    rowArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    columnArrangement: Arrangement.Horizontal = Arrangement.SpaceEvenly,
    items: List<T>,
    rowTrailingContent: @Composable RowScope.() -> Unit = {},
    itemContent: @Composable RowScope.(T) -> Unit
) {
    // Rows are centered, so a short last row sits in the middle.
    Column(
        modifier = modifier,
        verticalArrangement = rowArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // columns must be at least 1, or chunked throws IllegalArgumentException; an empty items
        // list composes no rows.
        items.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier,
                horizontalArrangement = columnArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                rowItems.forEach { item ->
                    itemContent(item)
                }

                /**
                 * Manage the UI if the row holds fewer items than the
                 * column count.
                 */
                if (rowItems.size < columns) {
                    // Only the last row can be short. With 5 items and 2 columns, the rows hold 2,
                    // 2 and 1 items, so only the third row gets the trailing content.
                    rowTrailingContent()
                }
            }
        }
    }
}

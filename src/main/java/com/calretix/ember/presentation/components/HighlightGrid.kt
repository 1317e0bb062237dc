/*
 * Renders the HighlightViewOverlay preview's content as a four-column lazy grid of 30 numbered red
 * cells. Each cell writes its layout coordinates into a shared map, read from coordinatesAccess
 * and keyed by the cell's index. Clicking a cell stores that index in selected. The wrapper class
 * holds both values and passes them to HighlightGrid when invoked.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

@Composable
private fun HighlightGrid(
    coordinatesAccess: ProvidableCompositionLocal<MutableMap<Int, LayoutCoordinates>>,
    selected: MutableState<Int?>
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // it is the cell index, from 0 to 29; with four columns, index 5 sits in row 1, column 1
        // (5 / 4 and 5 % 4).
        items(30) {
            // Read inside each item, so it resolves to the map that the enclosing composition
            // provides for coordinatesAccess.
            val viewCoordinates = coordinatesAccess.current
            // onGloballyPositioned wraps the size modifier, so the stored coordinates describe the
            // 40 dp cell; they are rewritten each time the cell is placed, and only for cells the
            // lazy grid has composed.
            val itemModifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    viewCoordinates[it] = layoutCoordinates
                }
                .size(40.dp)
                .background(Color.Red)
                .clickable { selected.value = it }
            Text(
                text = it.toString(),
                modifier = itemModifier
            )
        }
    }
}

/**
 * The HighlightViewOverlay preview's content: a HighlightGrid that registers its items through
 * coordinatesAccess.
 */
internal class ComposableSingletonsHighlightViewOverlayKt3_2(
    private val coordinatesAccess: ProvidableCompositionLocal<MutableMap<Int, LayoutCoordinates>>,
    private val selected: MutableState<Int?>
) {
    @Composable
    operator fun invoke() {
        HighlightGrid(coordinatesAccess, selected)
    }
}

/*
 * Lays out all 52 rankings as thermometers in a vertical grid. lambda2 builds the grid and hands
 * lambda1 to it to draw each cell.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsFlexRankingThermometer {
  /**
   * Grid indices start at 0 and rankings at 1, so index 51 draws ranking 52, the maximum. Each
   * thermometer is 40.dp tall.
   */
  internal var lambda1: @Composable LazyGridItemScope.(Int) -> Unit = {
    item ->
    FlexRankingThermometer(
        maxRanking = 52,
        ranking = item + 1,
        modifier = Modifier.height(40.dp),
    )
  }

  /**
   * An 8.dp minimum cell width lets many thin thermometers share one row, with 4.dp gaps both
   * ways.
   */
  internal var lambda2: @Composable () -> Unit = {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 8.dp),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
    ) {
      items(count = 52, itemContent = lambda1)
    }
  }
}

package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Each property holds one fixed instance that callers reuse rather than building a new lambda.
 */
internal object ComposableSingletonsFlexRankingChip {
  /**
   * Parameters are grid scope and item index.
   */
  internal var lambda1: @Composable LazyGridItemScope.(Int) -> Unit = { item ->
    with(ComposableSingletonsFlexRankingChip1) { invoke(item) }
  }

  internal var lambda2: @Composable () -> Unit = {
    ComposableSingletonsFlexRankingChip2()
  }
}

/**
 * One grid item: ranks are 1-based, so index 0 shows rank 1 and index 51 shows rank 52.
 */
internal object ComposableSingletonsFlexRankingChip1 {
  @Composable
  operator fun LazyGridItemScope.invoke(item: Int) {
    FlexRankingChip(ranking = item + 1, maxRanking = 52)
  }
}

/**
 * A grid of every chip from 1 to 52; adaptive 56.dp cells fit as many chips as the width allows.
 */
internal object ComposableSingletonsFlexRankingChip2 {
  @Composable
  operator fun invoke() {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 56.dp),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
    ) {
      items(count = 52, itemContent = ComposableSingletonsFlexRankingChip.lambda1)
    }
  }
}

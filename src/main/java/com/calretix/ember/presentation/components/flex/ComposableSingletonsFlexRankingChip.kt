package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each property holds one fixed instance that callers reuse rather than building a new lambda.
 */
internal object ComposableSingletonsFlexRankingChip {
  /**
   * Parameters are grid scope, item index, composer and change flags.
   */
  internal var lambda1: Function4<LazyGridItemScope, Int, Composer, Int, Unit> =
      composableLambdaInstance(
          1242376536,
          false,
          ComposableSingletonsFlexRankingChip1,
      )

  internal var lambda2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          1789278115,
          false,
          ComposableSingletonsFlexRankingChip2,
      )
}

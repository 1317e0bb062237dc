/*
 * Combines three deferred results (weeks, wishes and wishlist blocks) into one FlexYearData by
 * awaiting each in turn.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish

import kotlinx.coroutines.Deferred

internal class FlexYearDataAssembler(
        private val weeks: Deferred<List<Week>>,
        private val wishes: Deferred<List<Wish>>,
        private val wishlistBlocks: Deferred<List<Block>>
) {

    /**
     * Awaiting one after another does not make already-running fetches run in sequence; a failed
     * deferred rethrows its exception at its await.
     */
    suspend operator fun invoke() = RefreshUserStateUseCase.FlexYearData(
            weeks = weeks.await(),
            wishes = wishes.await(),
            wishlistBlocks = wishlistBlocks.await()
    )
}

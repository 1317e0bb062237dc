/*
 * Fetches fresh weeks and wishes for one home and year in parallel, with safe() giving a nullable
 * variant of the combined call.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/*
Refreshes weeks and wishes concurrently and returns both together.
 */
class RefreshDataOnDraftChangeUseCase @Inject constructor(
    private val refreshWeeksUseCase: RefreshWeeksUseCase,
    private val refreshWishesUseCase: RefreshWishesUseCase
) {
    suspend operator fun invoke(homeID: Int, year: Int): Response = coroutineScope {
        // Destructuring follows list order, so weeks comes first. If either call throws,
        // coroutineScope cancels the other and rethrows.
        val (weeks, wishes) = listOf(
            async { refreshWeeksUseCase(homeID, year) },
            async { refreshWishesUseCase(homeID, year) }
        ).awaitAll()
        // The casts are needed because awaitAll returns one list typed to both results' common
        // supertype.
        Response(weeks as List<Week>, wishes as List<Wish>)
    }

    /**
     * Any Throwable from either refresh becomes null here.
     */
    suspend fun safe(homeID: Int, year: Int): Response? {
        return try {
            this.invoke(homeID, year)
        } catch (_: Throwable) {
            null
        }
    }

    data class Response(val weeks: List<Week>, val wishes: List<Wish>)
}

package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.wish.Wish
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes the drafts and wishes of a home for a given year
 */
class RefreshDataOnBlockSettingChangeUseCase @Inject constructor(
    private val refreshDraftsUseCase: RefreshDraftsUseCase,
    private val refreshWishesUseCase: RefreshWishesUseCase,
) {

    data class Response(
        val drafts: List<Draft>,
        val wishes: List<Wish>
    )

    /**
     * Refreshes drafts and wishes concurrently and returns both results
     */
    suspend operator fun invoke(
        homeID: Int,
        year: Int
    ): Response = coroutineScope {

        val calls = listOf(
            async { refreshDraftsUseCase(homeID, year) },
            async { refreshWishesUseCase(homeID, year) }
        )
        /**
         * If either refresh throws, coroutineScope cancels the other and rethrows, so no partial
         * Response is built.
         */
        val results = calls.awaitAll()

        /**
         * Indexes match the order of calls in the list, since awaitAll keeps that order;
         * reordering the calls means swapping these casts.
         */
        return@coroutineScope Response(
            drafts = results[0] as List<Draft>,
            wishes = results[1] as List<Wish>
        )
    }

    /**
     * Same as [invoke], but returns null if anything fails
     */
    suspend fun safe(
        homeID: Int,
        year: Int
    ): Response? {
        return try {
            invoke(homeID, year)
        } catch (e: Throwable) {
            null
        }
    }
}

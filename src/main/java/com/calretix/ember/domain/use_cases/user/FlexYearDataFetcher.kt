/*
 * Loads one year of a home's flex data: weeks, wishes and wishlist blocks start concurrently in
 * the given scope, then are assembled.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.common.ClientError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class FlexYearDataFetcher(
        private val year: Int,
        private val useCase: RefreshUserStateUseCase,
        private val homeId: Int
) {

    suspend operator fun invoke(scope: CoroutineScope): RefreshUserStateUseCase.FlexYearData {

        val weeks = scope.async { FlexWeeksLoader(useCase, homeId, year)() }
        val wishes = scope.async { FlexWishesLoader(useCase, homeId, year)() }
        val wishlistBlocks = scope.async {
            FlexWishlistBlocksLoader(useCase, homeId, year)()
        }

        // Loader failures appear at the assembler's awaits, which run inside wrapIfThrown with the
        // year-specific message.
        return ClientError.wrapIfThrown(
                body = "Unable to get flex data for year $year"
        ) { FlexYearDataAssembler(weeks, wishes, wishlistBlocks)() }
    }
}

/*
 * Fetches the wishes for a fixed home and year through the use case's repository when invoked.
 */
package com.calretix.ember.domain.use_cases.user

internal class FlexWishesLoader(
    private val useCase: RefreshUserStateUseCase,
    private val homeId: Int,
    private val year: Int
) {

    suspend operator fun invoke() = useCase.repository.getWishes(
        homeID = homeId,
        year = year
    )
}

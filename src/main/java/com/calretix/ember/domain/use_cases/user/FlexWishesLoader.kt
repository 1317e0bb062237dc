package com.calretix.ember.domain.use_cases.user

private class FlexWishesLoader(
    private val useCase: RefreshUserStateUseCase,
    private val homeId: Int,
    private val year: Int
) {

    /**
     * Wishes are fetched for a single home and year.
     */
    suspend operator fun invoke() = useCase.repository.getWishes(
        homeId = homeId,
        year = year
    )
}

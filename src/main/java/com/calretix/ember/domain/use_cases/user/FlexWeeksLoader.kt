package com.calretix.ember.domain.use_cases.user

private class FlexWeeksLoader(
    private val useCase: RefreshUserStateUseCase,
    private val homeId: Int,
    private val year: Int
) {

    /**
     * Weeks are fetched for a single home and year.
     */
    suspend operator fun invoke() = useCase.repository.getWeeks(
        homeId = homeId,
        year = year
    )
}

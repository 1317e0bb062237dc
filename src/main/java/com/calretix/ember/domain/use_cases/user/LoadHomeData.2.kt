package com.calretix.ember.domain.use_cases.user

/**
 * Passes fetchHomesData through unchanged, so an empty list from it reaches callers as empty.
 */
internal suspend fun RefreshUserStateUseCase.loadHomeData(): List<RefreshUserStateUseCase.HomeData> {
    return fetchHomesData()
}

/*
 * Extension on RefreshUserStateUseCase returning fetchStaysData's list of StayData with no extra
 * handling.
 */
package com.calretix.ember.domain.use_cases.user

internal suspend fun RefreshUserStateUseCase.loadStayData(): List<RefreshUserStateUseCase.StayData> {
    return fetchStaysData()
}

/*
 * Forwards a stay to the use case's stay-data fetch and returns its result.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.stay.Stay

internal class StayFetcher(
    private val useCase: RefreshUserStateUseCase
) {
    suspend operator fun invoke(stay: Stay) = useCase.fetchStayData(stay)
}

/*
 * Wraps the use case's access-code fetch for later invocation, passing along the home and stay
 * data as still-pending Deferred results without awaiting them.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase.HomeData
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase.StayData

import kotlinx.coroutines.Deferred

internal class AccessCodesFetcher(
    private val useCase: RefreshUserStateUseCase,
    private val homeData: Deferred<List<HomeData>>,
    private val stayData: Deferred<List<StayData>>
){
    suspend operator fun invoke() = useCase.fetchAccessCodes(homeData, stayData)
}

/*
 * Extension functions on RefreshUserStateUseCase that gather per-home data: one runs five fetches
 * for a single home at once and bundles their results, and the other returns fetchHomesData's list
 * as is.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.home.Home
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches all per-home data in parallel.
 */
internal suspend fun RefreshUserStateUseCase.fetchHomeData(
    home: Home,
): RefreshUserStateUseCase.HomeData = coroutineScope {
    // Inside coroutineScope, a failure in any fetch cancels the others and is rethrown from
    // fetchHomeData.
    val conf = async { fetchAvailabilityConf(home.id) }
    val guides = async { fetchGuides(home.id) }
    val meta = async { fetchRentalYearMeta(home) }
    val history = async { fetchFlexUpgradeHistory(home) }
    val flex = async { fetchHomeFlexData(home) }

    // Awaiting only after all five are launched keeps the fetches concurrent; awaiting each one
    // right after its async would run them one by one.
    RefreshUserStateUseCase.HomeData(
        home = home,
        availabilityConf = conf.await(),
        guides = guides.await(),
        rentalYearMeta = meta.await(),
        flexUpgradeHistory = history.await(),
        flexData = flex.await(),
    )
}

internal suspend fun RefreshUserStateUseCase.loadHomeData(): List<RefreshUserStateUseCase.HomeData> {
    return fetchHomesData()
}

package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.runtime.snapshots.SnapshotStateList

// FOR REFRESHING A USER'S FLEXIBLE BOOKING DRAFTS
internal suspend fun handleFlexHomeYearRefresh(
    flexHomeYearLoading: SnapshotStateList<Pair<Int, Int>>,
    homeID: Int,
    year: Int,
    refreshFlexHomeYearData: suspend (homeID: Int, year: Int) -> Unit,
    flexHomeYearRefreshed: SnapshotStateList<Pair<Int, Int>>
) {
    // Add combo to list of flexible home years currently loading
    flexHomeYearLoading.add(Pair(homeID, year))

    // If the refresh throws, the pair leaves the loading list but is never marked refreshed.
    try {
        // Refresh flexible home year data
        refreshFlexHomeYearData(homeID, year)
    } catch (_: Exception) {
        // Remove combo from list of flexible home years currently loading
        flexHomeYearLoading.remove(Pair(homeID, year))

        return
    }

    // Any exception while marking the pair refreshed is swallowed, so the loading entry below is
    // still removed.
    try {
        // Add combo to list of flexible home years that have been refreshed
        flexHomeYearRefreshed.add(Pair(homeID, year))
    } catch (_: Exception) { }

    // Remove combo from list of flexible home years currently loading
    flexHomeYearLoading.remove(Pair(homeID, year))
}

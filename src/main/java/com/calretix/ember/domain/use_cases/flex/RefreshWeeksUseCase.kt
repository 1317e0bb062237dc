/*
 * Fetches a home's weeks for one year, caches them in AppState and returns them. The safe variant
 * lets callers treat the refresh as best-effort.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RefreshWeeksUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
) {
    suspend operator fun invoke(homeID: Int, year: Int): List<Week> {
        val weeks = repository.getWeeks(homeID, year)
        appState.updateWeeks(homeID, year, weeks)
        return weeks
    }

    /** Like [invoke], but returns null instead of throwing when the refresh fails. */
    suspend fun safe(homeID: Int, year: Int): List<Week>? =
        runCatching { invoke(homeID, year) }.getOrNull()
}

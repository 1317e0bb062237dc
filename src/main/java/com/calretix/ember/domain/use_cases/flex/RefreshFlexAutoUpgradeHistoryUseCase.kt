/*
 * Fetches a home's auto-upgrade history from the repository, stores it in AppState and returns the
 * same list. The fetch runs before the state write, so a repository failure propagates and leaves
 * AppState unchanged.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RefreshFlexAutoUpgradeHistoryUseCase @Inject constructor(
    private val appState: AppState,
    private val repository: EmberRepository,
) {
    suspend operator fun invoke(homeID: Int): List<AutoUpgradeHistoryItem> {
        val history = repository.getAutoUpgradeHistory(homeID)
        appState.updateAutoUpgradeHistory(homeID, history)
        return history
    }

    /**
     * The year-scoped overload hands the year to both the repository and AppState, so it fills the
     * entry for that year alone.
     */
    suspend operator fun invoke(homeID: Int, year: Int): List<AutoUpgradeHistoryItem> {
        val history = repository.getAutoUpgradeHistory(homeID, year)
        appState.updateAutoUpgradeHistory(homeID, year, history)
        return history
    }
}

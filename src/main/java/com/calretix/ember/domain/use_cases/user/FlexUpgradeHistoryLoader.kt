/*
 * Loads a home's auto-upgrade history from the repository; non-FLEX homes skip the call and get an
 * empty list.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError

private class FlexUpgradeHistoryLoader(
        private val home: Home,
        private val useCase: RefreshUserStateUseCase
) {

    suspend operator fun invoke(): List<AutoUpgradeHistoryItem> {
        if (home.homeType != HomeType.FLEX) return emptyList()

        return try {
            useCase.repository.getAutoUpgradeHistory(home.id)
        } catch (e: NotFoundError) {
            emptyList()
        }
    }
}

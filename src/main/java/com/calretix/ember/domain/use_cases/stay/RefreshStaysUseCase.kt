/*
 * Fetches stays from the repository, either all of them or one home's, and hands each list to the
 * shared AppState before returning it.
 */
package com.calretix.ember.domain.use_cases.stay

import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RefreshStaysUseCase @Inject constructor(
    private val appState: AppState,
    private val repo: EmberRepository
) {
    suspend operator fun invoke(): List<Stay> {
        return repo.getStays().also {
            appState.updateStays(it)
        }
    }

    /**
     * This home-scoped overload passes homeID with the list to AppState.update. The unfiltered
     * overload calls updateStays instead.
     */
    suspend operator fun invoke(homeID: Int): List<Stay> {
        return repo.getStays(homeID).also {
            appState.update(homeID, it)
        }
    }
}

/*
 * Fetches one stay by ID from the repository and records it in the shared AppState before
 * returning it.
 */
package com.calretix.ember.domain.use_cases.stay

import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RefreshStayUseCase @Inject constructor(
    private val appState: AppState,
    private val repo: EmberRepository
) {
    suspend operator fun invoke(stayID: String): Stay {
        return repo.getStay(stayID).let {
            // AppState is updated before the stay is returned, so state readers already see it.
            appState.update(it)
            it
        }
    }
}

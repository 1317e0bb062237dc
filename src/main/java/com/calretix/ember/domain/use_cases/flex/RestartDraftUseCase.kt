/*
 * Restarts a home's draft for a year, stores the new draft in AppState, then triggers the
 * dependent-data refresh for that home and year.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RestartDraftUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
    private val refreshDataOnDraftChangeUseCase: RefreshDataOnDraftChangeUseCase,
) {
    suspend operator fun invoke(homeID: Int, year: Int): Draft {
        val drafts = repository.restartDraft(homeID, year)
        appState.updateDraft(drafts)
        // The refresh result is discarded, and the draft reaches AppState before this call, so the
        // restarted draft is stored before the dependent refresh starts.
        refreshDataOnDraftChangeUseCase.safe(homeID, year)
        return drafts
    }
}

package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

/**
 * Auto-picks remaining draft blocks, stores the resulting draft, then refreshes
 * the data that depends on it.
 */
class AutoSelectRemainingDraftBlocksUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
    private val refreshDataOnDraftChangeUseCase: RefreshDataOnDraftChangeUseCase
) {
    suspend operator fun invoke(homeID: Int, year: Int): Draft {
        // If this call throws, app state keeps its previous draft and no refresh runs.
        val draft = repository.autoSelectRemainingDraftBlocks(homeID, year)
        appState.updateDraft(draft)
        // Runs only after the new draft is already stored in app state.
        refreshDataOnDraftChangeUseCase.safe(homeID, year)
        return draft
    }
}

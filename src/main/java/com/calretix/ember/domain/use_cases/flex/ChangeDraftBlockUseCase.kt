/*
 * Swaps one block of the stored draft for another, puts the draft the repository returns into app
 * state, then refreshes the data that depends on it before returning that draft.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class ChangeDraftBlockUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
    private val refreshDataOnDraftChangeUseCase: RefreshDataOnDraftChangeUseCase
) {
    suspend operator fun invoke(homeID: Int, year: Int, oldBlockID: Int, newBlockID: Int, warningAck: Boolean?): Draft {
        val draft = repository.changeDraftBlock(homeID, year, oldBlockID, newBlockID, warningAck)
        // The new draft goes into app state before the refresh starts.
        appState.updateDraft(draft)
        refreshDataOnDraftChangeUseCase.safe(homeID, year)
        return draft
    }
}

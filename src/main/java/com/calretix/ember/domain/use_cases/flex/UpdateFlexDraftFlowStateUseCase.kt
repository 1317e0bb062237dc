/*
 * Stores a new flow type and status for the draft at a given position, reads that draft back and
 * puts it into AppState. The caller gets the same fetched draft.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class UpdateFlexDraftFlowStateUseCase @Inject constructor(private val repository: EmberRepository, private val appState: AppState) {
    suspend operator fun invoke(homeID: Int, year: Int, position: Int, flowType: FlowType, flowStatus: FlowStatus): Draft {
        repository.updateDraft(homeID, year, position, flowType, flowStatus)
        // Reading back after the write gives the repository's copy rather than one built locally.
        val draft = repository.getDraft(homeID, year, position)
        appState.updateDraft(draft)
        return draft
    }
}

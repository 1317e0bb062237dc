/*
 * Reserves a block in a home's yearly draft, stores the returned draft in AppState, then refreshes
 * that year's weeks before returning the draft.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class ReserveDraftBlockUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
    private val refreshWeeksUseCase: RefreshWeeksUseCase,
) {
    suspend operator fun invoke(homeID: Int, year: Int, blockID: Int): Draft {
        val drafts = repository.reserveBlock(homeID, year, blockID)
        appState.updateDraft(drafts)
        // Best-effort, as safe yields null on failure and the result is discarded, so a completed
        // reservation is still returned even if the weeks stay stale.
        refreshWeeksUseCase.safe(homeID, year)
        return drafts
    }
}

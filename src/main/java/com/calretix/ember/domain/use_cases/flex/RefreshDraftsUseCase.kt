/*
 * Fetches every draft from the repository, stores the full list in app state and returns it, with
 * overloads that narrow the result by home and then by year.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

class RefreshDraftsUseCase
@Inject
constructor(
    private val repository: EmberRepository,
    private val appState: AppState
) {
    suspend operator fun invoke(): List<Draft> {
        val drafts = repository.getDrafts()
        appState.updateDrafts(drafts)
        return drafts
    }

    suspend operator fun invoke(homeID: Int): List<Draft> {
        // App state still receives the unfiltered list, and only the returned list is filtered.
        return invoke().filter { it.homeID == homeID }
    }

    suspend operator fun invoke(homeID: Int, year: Int): List<Draft> {
        return invoke(homeID).filter { it.year == year }
    }
}

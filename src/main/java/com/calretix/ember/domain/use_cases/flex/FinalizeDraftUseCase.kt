package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.Status
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.home.RefreshHomeUseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

// Finalizes the active draft of a home for a year.
// If a rating and comments are provided, the draft feedback is added first.
// Afterwards home state, drafts, weeks and wishes are refreshed and the
// refreshed version of the previously active draft is stored and returned.
class FinalizeDraftUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
    val refreshHomeUseCase: RefreshHomeUseCase,
    val refreshDraftsUseCase: RefreshDraftsUseCase,
    val refreshWeeksUseCase: RefreshWeeksUseCase,
    val refreshWishesUseCase: RefreshWishesUseCase
) {

    suspend operator fun invoke(homeID: Int, year: Int, position: Int, rating: Int?, comments: String?): Draft? {
        // Feedback is sent only when both rating and comments are given. Either one alone is
        // silently dropped, and finalizing still goes ahead.
        if (rating != null && comments != null) {
            // First add some feedback
            repository.updateDraft(
                homeID = homeID,
                year = year,
                position = position,
                rating = rating,
                comments = comments
            )
        }
        return invoke(
            homeID = homeID,
            year = year
        )
    }
    suspend operator fun invoke(homeID: Int, year: Int): Draft? {
        // This is read before finalizing because the refresh below replaces the drafts in app
        // state, and only its id is used afterwards. If no active editable draft exists, the draft
        // is still finalized but null is returned.
        val currentDraft = appState.userState
            ?.flexDrafts
            ?.get(homeID)
            ?.get(year)
            ?.firstOrNull { it.status == Status.ACTIVE && it.isEditable }
        repository.finalizeDraft(
            homeID = homeID,
            year = year
        )

        // Refresh home, drafts, weeks and wishes; refresh failures are ignored
        supervisorScope {
            try {
                awaitAll(
                    async { refreshHomeUseCase.invoke(homeID) },
                    async { refreshDraftsUseCase.invoke() },
                    async { refreshWeeksUseCase.invoke(homeID, year) },
                    async { refreshWishesUseCase.invoke(homeID, year) }
                )
            } catch (_: Throwable) {
            }
        }

        // The draft is looked up again by id so the caller gets the refreshed copy. The result is
        // null if that id is absent after the refresh.
        return currentDraft?.let {
            appState.userState
                ?.flexDrafts
                ?.get(homeID)
                ?.get(year)
                ?.firstOrNull { draft -> draft.id == it.id }
                ?.also { found -> appState.updateDraft(found) }
        }
    }
}

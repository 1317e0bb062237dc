/*
 * Fetches a stay's check-in and check-out checklists and stores each fetched one in AppState under
 * the stay ID. A missing checklist yields null rather than an error.
 */
package com.calretix.ember.domain.use_cases.stay_checklist

import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.extensions.iterable.mapAsync
import javax.inject.Inject
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class RefreshStayChecklistUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState
) {
    suspend operator fun invoke(
        stayID: String,
        checklistType: StayChecklistType
    ): StayChecklist? = try {
        repository.getStayChecklist(stayID, checklistType).also { checklist ->
            appState.update(stayID, checklist)
        }
    } catch (e: NotFoundError) {
        // return null if stay checklist not found
        null
    }

    /**
     * Each element is null when that checklist type isn't found.
     */
    suspend operator fun invoke(stayID: String): List<StayChecklist?> = coroutineScope {
        listOf(StayChecklistType.CHECK_IN, StayChecklistType.CHECK_OUT).mapAsync {
            invoke(stayID, it)
        }.awaitAll()
    }
}

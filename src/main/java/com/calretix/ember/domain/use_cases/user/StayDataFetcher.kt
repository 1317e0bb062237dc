/*
 * Builds one stay's StayData by fetching its check-in and check-out checklists concurrently in the
 * caller's scope, then wrapping them in a container unless both are null.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase.StayData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class StayDataFetcher(
    private val stay: Stay,
    private val useCase: RefreshUserStateUseCase
) {
    suspend fun fetch(scope: CoroutineScope): StayData {
        // A NOT_IN_STAY status skips both fetches.
        if(stay.checklistStatus == ChecklistStatus.NOT_IN_STAY) return StayData(stay)

        // Both fetches start before either is awaited, so they run in parallel.
        val checkInChecklist = scope.async {
            CheckInChecklistFetcher(stay, useCase).invoke()
        }

        val checkOutChecklist = scope.async {
            CheckOutChecklistFetcher(stay, useCase).invoke()
        }

        // If check-in is non-null, check-out is awaited below instead, and the container may then
        // hold one null side.
        if(checkInChecklist.await() == null && checkOutChecklist.await() == null)
            return StayData(stay, null)

        val checklists =  StayChecklistContainer(
            stay.id,
            checkInChecklist.await(),
            checkOutChecklist.await()
        )

        return StayData(stay, checklists)
    }
}

/*
 * Saves a home's night segments for one year, puts the returned weeks into app state, then runs
 * the stays, checklist, booking availability config and wishes refreshes concurrently. The
 * checklist job needs the refreshed stays, so it waits for them while the other two refreshes run.
 * The result pairs the updated weeks with the stays those weeks reference.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase
import com.calretix.ember.domain.use_cases.stay.RefreshStaysUseCase
import com.calretix.ember.domain.use_cases.stay_checklist.RefreshStayChecklistUseCase
import com.calretix.ember.extensions.iterable.mapAsync

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class UpdateNightSegmentsUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val appState: AppState,
    val refreshStaysUseCase: RefreshStaysUseCase,
    val refreshBookingAvailabilityConfUseCase: RefreshBookingAvailabilityConfUseCase,
    val refreshWishesUseCase: RefreshWishesUseCase,
    val refreshStayChecklistUseCase: RefreshStayChecklistUseCase,
) {
    suspend operator fun invoke(
        homeID: Int,
        year: Int,
        segments: List<Segment>,
    ): Pair<List<Week>, List<Stay>> = coroutineScope {
        // Make changes and immediately update the weeks in app state.
        val weeks = repository.updateNightSegments(homeID, year, segments).first
        // The weeks go into app state before any refresh starts, so the state shows the change
        // even if a later refresh throws.
        appState.updateWeeks(homeID, year, weeks)

        // Trigger refreshes in parallel
        val refreshedStaysDeferred = async {
            // Keeps only stays whose id matches a stayID on some night of the updated weeks; if
            // every night references stay 7, all other stays are dropped.
            refreshStaysUseCase.invoke(homeID).filter { stay ->
                weeks.any { week -> week.nights.any { night -> night.stayID == stay.id } }
            }
        }

        // Also refresh stay checklists, booking availability and wishes.
        val allRefreshDeferred = listOf(
            async {
                // This job depends on the filtered stays, so it awaits them first; stays marked
                // NOT_IN_STAY are skipped, and the remaining checklists refresh concurrently.
                refreshedStaysDeferred.await()
                    .filter { stay -> stay.checklistStatus != ChecklistStatus.NOT_IN_STAY }
                    .mapAsync { stay -> refreshStayChecklistUseCase.invoke(stay.id) }
                    .awaitAll()
            },
            async { refreshBookingAvailabilityConfUseCase.invoke(homeID) },
            async { refreshWishesUseCase.invoke(homeID, year) },
        )

        // Wait for all refreshes to finish
        allRefreshDeferred.awaitAll()

        // The deferred has already completed, so await returns its stored list without refreshing
        // again.
        Pair(weeks, refreshedStaysDeferred.await())
    }
}

/*
 * Creates a flex wish through the repository and stores the returned wish in app state. When the
 * server reports the wish as anything but open, it refreshes drafts, auto-upgrade history, weeks
 * and booking availability config concurrently before returning. All refreshes share one coroutine
 * scope, so a failure in any of them cancels the others and the exception reaches the caller.
 */
package com.calretix.ember.domain.use_cases.flex

import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class CreateFlexWishUseCase @Inject constructor(
    private val appState: AppState,
    private val repository: EmberRepository,
    private val refreshFlexAutoUpgradeHistoryUseCase: RefreshFlexAutoUpgradeHistoryUseCase,
    private val refreshWeeksUseCase: RefreshWeeksUseCase,
    private val refreshBookingAvailabilityConfUseCase: RefreshBookingAvailabilityConfUseCase,
    private val refreshDraftsUseCase: RefreshDraftsUseCase,
) {
    suspend operator fun invoke(
        homeID: Int,
        year: Int,
        targetBlockID: Int,
        offerBlockIDs: List<Int>
    ): Wish {
        return coroutineScope {
            val wish = repository.createWish(
                homeID,
                year,
                targetBlockID,
                offerBlockIDs
            )

            // This runs before any refresh, so the new wish stays in app state even if a later
            // refresh throws.
            appState.update(wish)

            // A wish that is no longer open changed other state, so refresh it in parallel
            if (wish.status != Status.OPEN) {
                // The call suspends until every refresh finishes, so the caller never gets the
                // wish while refreshed state is still pending.
                awaitAll(
                    async { refreshDraftsUseCase() },
                    async { refreshFlexAutoUpgradeHistoryUseCase(homeID = homeID, year = year) },
                    async { refreshWeeksUseCase(homeID = homeID, year = year) },
                    async { refreshBookingAvailabilityConfUseCase(homeID = homeID) },
                )
            }

            return@coroutineScope wish
        }
    }
}

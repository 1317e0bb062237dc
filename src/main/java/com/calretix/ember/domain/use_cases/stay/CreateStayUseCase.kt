/*
 * Creates a stay for a home through the repository, then loads the new stay at the same time as it
 * refreshes that home's booking availability. It returns the loaded stay, and both refreshes
 * finish before it returns.
 */
package com.calretix.ember.domain.use_cases.stay

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CreateStayUseCase @Inject constructor(
    private val repository: EmberRepository,
    private val refreshStay: RefreshStayUseCase,
    private val refreshBookingAvailabilityConf: RefreshBookingAvailabilityConfUseCase
) {
    suspend operator fun invoke(
        homeID: Int,
        checkIn: LocalDate,
        checkOut: LocalDate,
        cleanOpt: CleaningOption.Type,
        petsIncluded: Boolean?
    ): Stay {
        // coroutineScope returns only after its async child completes, so the await below already
        // has its result. A failure in either branch cancels the other and is thrown from here.
        val deferred = coroutineScope {
            val stayID = repository.createStay(homeID, checkIn, checkOut, cleanOpt, petsIncluded)
            // Load the new stay while the booking availability is refreshed
            val stayDeferred = async { refreshStay(stayID) }
            refreshBookingAvailabilityConf(homeID)
            stayDeferred
        }
        return deferred.await()
    }
}

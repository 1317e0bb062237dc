/*
 * Fetches a home's booking availability config, stores it in the shared app state under that
 * home's ID, and returns it.
 */
package com.calretix.ember.domain.use_cases.config

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.domain.state.AppState

import javax.inject.Inject

class RefreshBookingAvailabilityConfUseCase @Inject constructor(
    private val appState: AppState,
    private val repository: EmberRepository
) {

    suspend operator fun invoke(homeID: Int): BookingAvailabilityConf {
        val conf = repository.getBookingAvailabilityConf(homeID = homeID)
        // This runs only after the fetch succeeds, so a fetch that throws leaves the stored config
        // untouched.
        appState.update(homeID = homeID, conf = conf)
        return conf
    }
}

/*
 * Gives the edit-booking route read access to the signed-in user's data in AppState and exposes
 * the night-segment update use case to callers. Each getter reads appState.userState at the moment
 * it is called, so it returns current data. Each getter returns null when userState is null.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking

import androidx.lifecycle.ViewModel

import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexEditBookingModalRouteViewModel @Inject constructor(
    private val appState: AppState,
    val updateNightSegmentsUseCase: UpdateNightSegmentsUseCase
) : ViewModel() {

    fun getUser(): User? {
        return appState.userState?.user
    }

    fun getHomes(): List<Home>? {
        return appState.userState?.homes
    }

    /**
     * Returns null when userState is null and also when availabilityConfs itself is null.
     */
    fun getAvailabilityConfigs(): Map<Int, BookingAvailabilityConf>? {
        return appState.userState?.availabilityConfs
    }

    fun getStays(): List<Stay>? {
        return appState.userState?.stays
    }

    fun getFlexWeeks(): Map<Int, Map<Int, List<Week>>>? {
        return appState.userState?.flexWeeks
    }

}

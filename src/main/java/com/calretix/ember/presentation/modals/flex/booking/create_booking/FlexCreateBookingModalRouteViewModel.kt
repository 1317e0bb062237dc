/*
 * Gives the create-booking modal route read access to the user's data in the shared AppState, plus
 * a use case for updating night segments. Each property is a custom getter that reads
 * appState.userState on every access, so callers see its current value rather than a snapshot, and
 * get null whenever userState is null.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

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
class FlexCreateBookingModalRouteViewModel @Inject constructor(
    private val appState: AppState,
    val updateNightSegmentsUseCase: UpdateNightSegmentsUseCase
): ViewModel() {
    val user: User? get() = appState.userState?.user
    val homes: List<Home>? get() = appState.userState?.homes
    val availabilityConfigs: Map<Int, BookingAvailabilityConf>? get() = appState.userState?.availabilityConfs
    val stays: List<Stay>? get() = appState.userState?.stays
    val flexWeeks: Map<Int, Map<Int, List<Week>>>? get() = appState.userState?.flexWeeks
}

/*
 * Gives the route read-through access to the user state's homes, availability configs and flex
 * weeks. Each getter reads appState again on every access. All three are null while userState is
 * null.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.domain.state.AppState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PastYearWeekSettingsScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
) : ViewModel() {

    val homes: List<Home>?
        get() = appState
            .userState
            ?.homes

    val availabilityConfs: Map<Int, BookingAvailabilityConf>?
        get() = appState
            .userState
            ?.availabilityConfs

    val weeks: Map<Int, Map<Int, List<Week>>>?
        get() = appState
            .userState
            ?.flexWeeks
}

/*
 * Hilt-injected view model for the weeks setup screen that reads homes, availability
 * configurations, flex drafts and flex weeks directly from the shared app state's user state. Each
 * getter returns null while no user state is present. The night-segment update use case is exposed
 * as a public property rather than wrapped in a method here.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks

import androidx.lifecycle.ViewModel

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class FlexSetupWeeksScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    val updateNightSegmentsUseCase: UpdateNightSegmentsUseCase
    ) : ViewModel() {

    /**
     * Nothing is cached: each call reads appState again, so results follow the current user state.
     */
    fun getHomes() : List<Home>? { return appState.userState?.homes }

    fun getAvailabilityConfigs() : Map<Int, BookingAvailabilityConf>? { return appState.userState?.availabilityConfs }

    fun getFlexDrafts() : Map<Int, Map<Int, List<Draft>>>? { return appState.userState?.flexDrafts }

    fun getWeeks() : Map<Int, Map<Int, List<Week>>>? { return appState.userState?.flexWeeks }
}

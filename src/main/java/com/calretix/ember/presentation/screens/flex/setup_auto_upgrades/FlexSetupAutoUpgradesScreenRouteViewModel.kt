/*
 * Hilt view model that gives the route read access to the current user's availability configs,
 * flex drafts and weeks in the shared app state, and holds two flex update use cases.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.UpdateFlexBlockAutoUpgradeUseCase
import com.calretix.ember.domain.use_cases.flex.UpdateFlexDraftFlowStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexSetupAutoUpgradesScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    val updateFlexBlockAutoUpgradeUseCase: UpdateFlexBlockAutoUpgradeUseCase,
    val updateFlexDraftFlowStateUseCase: UpdateFlexDraftFlowStateUseCase
): ViewModel() {

    /**
     * These getters read appState on each access, so they return current values, and all are null
     * while userState is null. The route reads the draft and week maps by home ID, then by year.
     */
    val availabilityConfigs: Map<Int, BookingAvailabilityConf>? get() = appState.userState?.availabilityConfs
    val flexDrafts: Map<Int, Map<Int, List<Draft>>>? get() = appState.userState?.flexDrafts
    val weeks: Map<Int, Map<Int, List<Week>>>? get() = appState.userState?.flexWeeks

}

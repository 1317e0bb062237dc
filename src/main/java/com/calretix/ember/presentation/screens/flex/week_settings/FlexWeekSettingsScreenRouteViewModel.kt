/*
 * Hilt view model that exposes read-only views of the signed-in user's data held in AppState,
 * along with three flex use cases for the route to call. Every property is a getter, so each read
 * looks at appState.userState at that moment instead of a value captured when the view model was
 * built. Whenever userState is null, every data property yields null.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.lifecycle.ViewModel

import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.DeleteFlexWishUseCase
import com.calretix.ember.domain.use_cases.flex.UpdateFlexBlockAutoUpgradeUseCase
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * The use cases are public vals that the route calls directly. The view model adds no logic around
 * them.
 */
@HiltViewModel
class FlexWeekSettingsScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    val deleteFlexWishUseCase: DeleteFlexWishUseCase,
    val updateNightSegmentsUseCase: UpdateNightSegmentsUseCase,
    val updateFlexBlockAutoUpgradeUseCase: UpdateFlexBlockAutoUpgradeUseCase
) : ViewModel() {
    /**
     * This is null both when userState is null and when it holds no user.
     */
    val user: User? get() = appState.userState?.user

    /**
     * Keyed by Int. FlexWeekSettingsContent takes a single BookingAvailabilityConf, so the caller
     * must pick one entry before passing it on.
     */
    val availabilityConfigs: Map<Int, BookingAvailabilityConf>? get() = appState.userState?.availabilityConfs
    val homes: List<Home>? get() = appState.userState?.homes
    val stays: List<Stay>? get() = appState.userState?.stays

    /**
     * These are two levels of Int keys. FlexWeekSettingsContent takes one inner Map<Int,
     * List<...>>, so a single outer entry is selected first. The same holds for the weeks, wishes
     * and blocks below.
     */
    val flexDrafts: Map<Int, Map<Int, List<Draft>>>? get() = appState.userState?.flexDrafts
    val flexWeeks: Map<Int, Map<Int, List<Week>>>? get() = appState.userState?.flexWeeks
    val flexWishes: Map<Int, Map<Int, List<Wish>>>? get() = appState.userState?.flexWishes
    val flexWishlistBlocks: Map<Int, Map<Int, List<Block>>>? get() = appState.userState?.flexWishlistBlocks
}

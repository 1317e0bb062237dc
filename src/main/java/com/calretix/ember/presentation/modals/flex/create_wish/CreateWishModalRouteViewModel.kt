/*
 * Exposes the signed-in user's homes, availability configs, flex weeks and wishlist blocks from
 * the shared app state, plus the create-wish use case, to the route that builds the modal.
 */
package com.calretix.ember.presentation.modals.flex.create_wish

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.CreateFlexWishUseCase
import javax.inject.Inject

class CreateWishModalRouteViewModel @Inject constructor(
    private val appState: AppState,
    val createFlexWishUseCase: CreateFlexWishUseCase
) : ViewModel() {
    /**
     * Each getter reads appState on every access rather than caching, and yields null whenever
     * userState is null.
     */
    val homes: List<Home>? get() = appState.userState?.homes

    val availabilityConfigs: Map<Int, BookingAvailabilityConf>? get() = appState.userState?.availabilityConfs

    val flexWeeks: Map<Int, Map<Int, List<Week>>>? get() = appState.userState?.flexWeeks

    val flexWishlistBlocks: Map<Int, Map<Int, List<Block>>>? get() = appState.userState?.flexWishlistBlocks
}

/*
 * Gives the edit-wish-offer modal route the signed-in user's homes, availability configs and flex
 * data, plus a use case for creating wishes. Each getter reads appState.userState when called and
 * returns null when there is no user state.
 */
package com.calretix.ember.presentation.modals.flex.edit_wish_offer

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.CreateFlexWishUseCase
import javax.inject.Inject

class FlexEditWishOfferModalRouteViewModel @Inject constructor(
    private val appState: AppState,
    val createFlexWishUseCase: CreateFlexWishUseCase
) : ViewModel() {
    fun getHomes(): List<Home>? =
        appState.userState?.homes

    fun getAvailabilityConfigs(): Map<Int, BookingAvailabilityConf>? =
        appState.userState?.availabilityConfs

    /**
     * The nested maps are returned exactly as user state holds them, keyed at two Int levels.
     */
    fun getFlexWeeks(): Map<Int, Map<Int, List<Week>>>? =
        appState.userState?.flexWeeks

    fun getFlexWishes(): Map<Int, Map<Int, List<Wish>>>? =
        appState.userState?.flexWishes

    fun getFlexWishlistBlocks(): Map<Int, Map<Int, List<Block>>>? =
        appState.userState?.flexWishlistBlocks
}

/*
 * Exposes parts of the shared AppState user state to the flex wishlist setup route, next to
 * injected use cases for deleting and creating flex wishes and updating the draft flow state. Each
 * property is a computed getter, so it reads appState.userState again on every access and yields
 * null whenever that user state is null.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.CreateFlexWishUseCase
import com.calretix.ember.domain.use_cases.flex.DeleteFlexWishUseCase
import com.calretix.ember.domain.use_cases.flex.UpdateFlexDraftFlowStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexSetupWishlistScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    val deleteFlexWishUseCase: DeleteFlexWishUseCase,
    val createFlexWishUseCase: CreateFlexWishUseCase,
    val updateFlexDraftFlowStateUseCase: UpdateFlexDraftFlowStateUseCase
) : ViewModel() {
    val availabilityConfigs: Map<Int, BookingAvailabilityConf>?
        get() = appState.userState?.availabilityConfs

    /**
     * Like the other nested maps here, it has two Int key levels before the list; the getters
     * return the stored maps as they are, without filtering them.
     */
    val flexDrafts: Map<Int, Map<Int, List<Draft>>>?
        get() = appState.userState?.flexDrafts

    val blocks: Map<Int, Map<Int, List<Block>>>?
        get() = appState.userState?.flexWishlistBlocks

    val wishes: Map<Int, Map<Int, List<Wish>>>?
        get() = appState.userState?.flexWishes

    val weeks: Map<Int, Map<Int, List<Week>>>?
        get() = appState.userState?.flexWeeks

}

/*
 * Supplies the content that the penalty nights info destination shows inside a modal. It parses
 * the route arguments and gets the view model through Hilt. Through the view model's user state it
 * finds the stay and the cancel penalty threshold, and it shows the modal only when the stay, info
 * type and threshold are all present.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.common.find
import com.calretix.ember.presentation.components.EMModalState

object ComposableSingletonsRouteKt {
    val lambda_1: @Composable (NavBackStackEntry, EMModalState) -> Unit = { navEntry, modalState ->
        val routeArgs = ROUTE.parse(navEntry.arguments)
        val viewModel = hiltViewModel<PenaltyNightsInfoRouteViewModel>()

        val stay = viewModel.userScope?.stays?.find(routeArgs.stayID)
        val penaltyNightThreshold = viewModel.userScope?.restrictionsConf?.cancelPenaltyThreshold

        if (stay == null || routeArgs.infoType == null || penaltyNightThreshold == null) {
            // Null user state, an unknown stay ID or an unknown info type all lead here, to the
            // modal's cancel view.
            modalState.CancelView()
        } else {
            PenaltyNightsInfoModal(
                state = modalState,
                stay = stay,
                type = routeArgs.infoType,
                cancelPenaltyThreshold = penaltyNightThreshold,
            )
        }
    }
}

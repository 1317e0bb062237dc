/*
 * Resolves the cancel-stay modal's inputs for a navigation entry. It parses the route arguments,
 * then reads the user, the home, the stays filtered to that home, the stay and the three configs
 * from the view model's user state. Only when all seven values are non-null does it build a
 * booking context for the home's type and show the modal wired to the view model's cancelStay.
 * Otherwise it calls CancelView on the modal state.
 */
package com.calretix.ember.presentation.modals.cancel_stay

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.calretix.ember.common.find
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking.managed_home.ManagedHomeBookingContext
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.presentation.components.EMModalState

@Suppress("all")
public object ComposableSingletonsRouteKt {
  /**
   * Every lookup goes through the nullable userState, so a missing state makes each value null and
   * sends control to the else branch.
   */
  internal var lambda_1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
      { navEntry: NavBackStackEntry, modalState: EMModalState ->
      val route=ROUTE.parse(navEntry.arguments)
      val viewModel=hiltViewModel<CancelStayModalRouteViewModel>()
      val user=viewModel.userState?.user
      val home=viewModel.userState?.homes?.find(route.homeID)
      val allStays=viewModel.userState?.stays
      val stays=allStays?.filter { it.homeID == home?.id } ?: emptyList()
      val stay=stays.find(route.stayID)
      val homeUser=if (home != null) {
        // The home's users are searched by the signed-in user's id. A null home skips the search
        // and leaves homeUser null.
        home.users?.find(user?.id)
      } else {
        null
      }
      val restrictionsConf=viewModel.userState?.restrictionsConf
      val availableConf=route.homeID?.let { viewModel.userState?.availabilityConfs?.get(it) }
      val validationConf=viewModel.userState?.validationConf
      if(user != null && stay != null && home != null && homeUser != null && restrictionsConf != null && availableConf != null && validationConf != null) {
        val bookingContext=when (home.homeType) {
          // Limited homes also get weeks: the batches in each flexWeeks entry are flattened into
          // one list. This gives an empty list when flexWeeks is null.
          HomeType.LIMITED-> LimitedHomeBookingContext(home=home,
              stays=stays,
              availabilityConfig=availableConf, restrictionsConfig=restrictionsConf,
              validationConfig=validationConf,
              weeks=viewModel.userState?.flexWeeks?.map { (_, flexWeekByBatch) ->
                flexWeekByBatch.flatMap { (_, weeks) -> weeks }
              }?.flatten() ?: emptyList(), 
              editingStay=stay,
              user=homeUser)
          // Managed homes get no restrictions, validation config or weeks.
          HomeType.MANAGED-> ManagedHomeBookingContext(home=home, editingStay=stay, availabilityConfig=availableConf,
              user=homeUser,
              stays=stays)
          else -> throw IllegalStateException("Unsupported home type: ${home.homeType}")
        }
        CancelStayModal(modalState, stay, home, bookingContext, viewModel.notificationPresenter,
            viewModel::cancelStay)
      } else {
        // Any missing input lands here, for example a stayID that is not among the stays of the
        // resolved home.
        modalState.CancelView()
      }
  }
}

/*
 * Renders the locker instructions modal: it parses homeID with LockerInstructionsRoute, finds that
 * home among the current user's homes through a Hilt view model, and shows the home's locker
 * instructions.
 */
package com.calretix.ember.presentation.modals.home_instructions

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.common.find
import com.calretix.ember.presentation.components.EMModalState

internal object ComposableSingletonsLocker_instructions_routeKt {
  /**
   * The flow matches the front door modal and differs only in the argument parser, the title and
   * which instruction list is read from the home.
   */
  val lambda1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
      { navEntry, modalState ->
        val args = LockerInstructionsRoute.parse(navEntry.arguments)
        val viewModel: HomeInstructionsRouteViewModel = hiltViewModel()
        // Without a matching home there is nothing to show, so the modal is dismissed.
        viewModel.userState?.homes?.find(args.homeID)?.let { home ->
          HomeInstructionsModal(modalState, "Locker instructions", home.lockerInstructions)
        } ?: modalState.CancelView()
      }
}

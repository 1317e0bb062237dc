/*
 * Renders the front door instructions modal: it parses homeID from the back stack entry, finds
 * that home among the current user's homes through a Hilt view model, and shows the home's door
 * instructions in a modal bound to the given modal state.
 */
package com.calretix.ember.presentation.modals.home_instructions

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.common.find
import com.calretix.ember.presentation.components.EMModalState

internal object ComposableSingletonsFront_door_instructions_routeKt {
  /**
   * Registered as the overlay content by frontDoorInstructionsModalRoute.
   */
  val lambda1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
      { navEntry, modalState ->
        val args = FrontDoorInstructionsRoute.parse(navEntry.arguments)
        val viewModel: HomeInstructionsRouteViewModel = hiltViewModel()
        // Without a matching home there is nothing to show, so the modal is dismissed.
        viewModel.userState?.homes?.find(args.homeID)?.let { home ->
          HomeInstructionsModal(modalState, "Front door instructions", home.doorInstructions)
        } ?: modalState.CancelView()
      }
}

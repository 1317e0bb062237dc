/*
 * Defines the front door instructions route: a path pattern with an integer homeID argument, a
 * builder that fills the pattern, and registration of the pattern as an overlay. Navigating with a
 * built path matches the registered pattern, and the overlay's content lambda then parses homeID
 * back out of the entry.
 */
package com.calretix.ember.presentation.modals.home_instructions

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

private const val TITLE: String = "Front door instructions"

internal object FrontDoorInstructionsRoute {
  val string: String = "homes/{homeID}/door-instructions"

  val arguments: List<NamedNavArgument> =
      listOf(navArgument("homeID") { type = NavType.IntType })

  /**
   * For example, homeID 7 yields homes/7/door-instructions.
   */
  fun build(homeID: Int): String = string.replace("{homeID}", homeID.toString())

  fun parse(bundle: Bundle?): FrontDoorInstructionsArgs = FrontDoorInstructionsArgs(bundle)
}

fun NavController.navigateToFrontDoorInstructionsModal(homeID: Int) {
  navigate(FrontDoorInstructionsRoute.build(homeID))
}

public fun NavGraphBuilder.frontDoorInstructionsModalRoute(): Unit {
  overlayUsingModalState(route = FrontDoorInstructionsRoute.string, arguments =
      FrontDoorInstructionsRoute.arguments, modal =
      ComposableSingletonsFront_door_instructions_routeKt.lambda1)
}

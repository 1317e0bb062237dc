/*
 * Builds and registers the locker-instructions modal destination, keyed by an integer home ID.
 * LockerInstructionsRoute owns the route template, its typed argument, building a concrete path
 * and parsing arguments back. The navigate extension and the graph registration both depend on
 * that one template, so the two stay in step.
 */
package com.calretix.ember.presentation.modals.home_instructions

import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

@ExperimentalFoundationApi
@ExperimentalMaterialApi
fun NavController.navigateToLockerInformationModal(homeID: Int) {
    this.navigate(LockerInstructionsRoute.build(homeID))
}

@ExperimentalFoundationApi
@ExperimentalMaterialApi
fun NavGraphBuilder.lockerInformationModalRoute() {
    overlayUsingModalState(
        route = LockerInstructionsRoute.string,
        arguments = LockerInstructionsRoute.arguments,
        modal = ComposableSingletonsLocker_instructions_routeKt.lambda1,
    )
}

private const val TITLE = "Locker instructions"

internal object LockerInstructionsRoute {
    val string = "homes/{homeID}/locker-info"
    /**
     * Declaring homeID as IntType makes navigation convert the path segment to an Int, which the
     * args class then reads with getInt.
     */
    val arguments = listOf(navArgument("homeID") { type = NavType.IntType })

    /**
     * Puts the ID into the template: 42 gives homes/42/locker-info, which matches the registered
     * pattern.
     */
    fun build(homeID: Int) = this.string.replace("{homeID}", "$homeID")

    fun parse(bundle: Bundle?) = LockerInstructionsRouteArgs(bundle)
}

/*
 * Defines the create-booking overlay route, whose optional home ID travels as the homeID query
 * argument, and the composable that turns the user's state into booking data.
 * navigateToCreateBookingModalRoute builds the route, and createBookingModalRoute registers the
 * template with the graph. When the overlay opens, its content parses the argument back and takes
 * everything else from BookingModalRouteViewModel.userState. It shows BookingModal only if every
 * required part is present, and the modal's cancel view otherwise.
 */
package com.calretix.ember.presentation.modals.booking

import android.os.Bundle

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.presentation.components.EMModalState

/**
 * booking modal route definition
 */

private val ROUTE = object {
    val route = "booking/create"  + "?homeID={homeID}"

    val string = route
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType }
    )

    // A null home ID is written as -1, so the placeholder is always replaced by an integer:
    // build(7) gives booking/create?homeID=7 and build() gives booking/create?homeID=-1.
    fun build(
        homeID: Int? = null
    ) : String {
        return string
            .replace("{homeID}", (homeID ?: -1).toString())
    }

    fun parse(bundle: Bundle?) = object {
        // Bundle.getInt returns 0 for a missing key, so a missing key, 0 and the -1 written by
        // build all map back to null, and only positive IDs survive.
        val homeID = bundle?.getInt("homeID")?.let { if (it > 0) it else null }
    }

}

fun NavController.navigateToCreateBookingModalRoute(homeID: Int? = null) {
    navigate(ROUTE.build(homeID=homeID))
}
fun NavGraphBuilder.createBookingModalRoute() {
    overlayUsingModalState(
        route = ROUTE.string,
        arguments = ROUTE.arguments,
        modal = ComposableSingletonsCreateRouteKt.lambda_1,
    )
}

internal object ComposableSingletonsCreateRouteKt {
    internal var lambda_1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
        { navEntry, modalState ->
            val args = ROUTE.parse(navEntry.arguments)
            val viewModel = hiltViewModel<BookingModalRouteViewModel>()
            val userID = viewModel.userState?.user?.id
            val restrictionsConf = viewModel.userState?.restrictionsConf
            val validationConf = viewModel.userState?.validationConf
            val availabilityConfs = viewModel.userState?.availabilityConfs

            // Restrict to the requested home when one is given, otherwise offer all homes.
            val homes =
                if (args.homeID != null) {
                    // With homeID 7 and homes with IDs 3 and 7, this keeps only home 7. An ID that
                    // matches no home yields an empty list, which leads to the cancel view below.
                    viewModel.userState?.homes?.filter { it.id == args.homeID } ?: viewModel.userState?.homes ?: listOf()
                } else {
                    viewModel.userState?.homes ?: listOf()
                }

            if (userID != null && restrictionsConf != null && validationConf != null && availabilityConfs != null && homes.isNotEmpty()) {
                // weeks flattens every inner list of every map in flexWeeks into one
                // list.
                val userState =
                    BookingModalState.Data(
                        userID = userID,
                        homes = homes,
                        stays = viewModel.userState?.stays ?: listOf(),
                        weeks = viewModel.userState?.flexWeeks?.values?.flatMap { it.values.flatten() } ?: listOf(),
                        availabilityConfHomeIDMap = availabilityConfs,
                        restrictionConf = restrictionsConf,
                        validationConf = validationConf,
                    )
                // Only createStay is passed, so the state's updateStay stays null on this route.
                val modifiedModalState = rememberBookingModalState(modalState, viewModel.notificationPresenter, userState, viewModel::createStay)
                BookingModal(state = modifiedModalState)
            } else {
                modalState.CancelView()
            }
        }
}

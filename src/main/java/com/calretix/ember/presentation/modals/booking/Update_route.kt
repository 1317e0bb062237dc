/*
 * Registers the update-booking modal as a navigation overlay keyed by a stay ID, and opens it by
 * building that route string. When the overlay shows, its composable reads the ID from the
 * back-stack entry and pulls the user's loaded data from BookingModalRouteViewModel. It then
 * either shows BookingModal editing that stay or cancels the modal.
 */
package com.calretix.ember.presentation.modals.booking

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.presentation.components.EMModalState

/**
 * update booking modal route definition
 */

private val ROUTE = object {
    val string = "booking/update/{stayID}"
    // stayID is declared as a string argument, so parse reads it back with getString without any
    // conversion.
    val arguments = listOf(
        navArgument("stayID") { type = NavType.StringType }
    )

    // A plain text replacement: for example, stayID "abc" gives "booking/update/abc".
    fun build(stayID: String): String = string.replace("{stayID}", stayID)

    fun parse(bundle: Bundle?) = object {
        // Null when the bundle is null or holds no stayID.
        val stayID: String? = bundle?.getString("stayID")
    }
}

/**
 * The built path resolves only in a graph where updateBookingModalRoute has registered the
 * pattern.
 */
fun navigateToUpdateBookingModalRoute(navController: NavController, stayID: String) {
    navController.navigate(ROUTE.build(stayID = stayID))
}

fun NavGraphBuilder.updateBookingModalRoute() {
    // The pattern and argument list both come from ROUTE, so building and matching use the same
    // string.
    overlayUsingModalState(
        route = ROUTE.string,
        arguments = ROUTE.arguments,
        modal = ComposableSingletonsUpdateRouteKt.lambda_1,
    )
}

internal object ComposableSingletonsUpdateRouteKt {
    /**
     * Kept in a property, so the same lambda instance is passed every time the graph is built.
     */
    internal var lambda_1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
        { navEntry, modalState ->
            val args = ROUTE.parse(navEntry.arguments)
            val viewModel = hiltViewModel<BookingModalRouteViewModel>()
            val userID = viewModel.userState?.user?.id
            val homes = viewModel.userState?.homes
            val restrictionsConf = viewModel.userState?.restrictionsConf
            val validationConf = viewModel.userState?.validationConf
            val availabilityConfs = viewModel.userState?.availabilityConfs
            val stays = viewModel.userState?.stays
            val stay = stays?.firstOrNull { it.id == args.stayID }

            if (userID != null && stay != null && restrictionsConf != null && validationConf != null && availabilityConfs != null && !homes.isNullOrEmpty()) {
                // Unlike create, all homes are kept, and stays is the same list the edited stay
                // was found in.
                val userState =
                    BookingModalState.Data(
                        userID = userID,
                        homes = homes,
                        stays = stays,
                        weeks = viewModel.userState?.flexWeeks?.values?.flatMap { it.values.flatten() } ?: listOf(),
                        availabilityConfHomeIDMap = availabilityConfs,
                        restrictionConf = restrictionsConf,
                        validationConf = validationConf,
                        editingStay = stay,
                    )
                // updateStay goes in by name, not in the position the create route uses for
                // createStay.
                val modifiedModalState = rememberBookingModalState(modalState, viewModel.notificationPresenter, userState, updateStay = viewModel::updateStay)
                // The state passed here combines the overlay's modalState, the view model's
                // notification presenter, the assembled data and the update callback.
                BookingModal(state = modifiedModalState)
            } else {
                // Cancels when no loaded stay has args.stayID, or when any other required value is
                // null or homes is empty.
                modalState.CancelView()
            }
        }
}

package com.calretix.ember.presentation.modals.booking

import android.os.Bundle

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

/**
 * booking modal route definition
 */

private val ROUTE = object {
    // IntType arguments cannot be null, so an absent homeID is encoded as -1 by build.
    val route = "booking/create"  + "?homeID={homeID}"

    val string = route
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType }
    )

    fun build(
        homeID: Int? = null
    ) : String {
        // build(12) gives "booking/create?homeID=12"; build(null) gives
        // "booking/create?homeID=-1".
        return string
            .replace("{homeID}", (homeID ?: -1).toString())
    }

    fun parse(bundle: Bundle?) = object {
        // Values of zero or below, including the -1 sentinel and the 0 getInt returns for a
        // missing key, become null; a null bundle also gives null.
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
    ) {
        val viewModel: BookingModalRouteViewModel = hiltViewModel()

        // user.value!! throws if no user is set when this route is shown.
        rememberBookingModalState(
            data = BookingModalState.Data(
                homeID = ROUTE.parse(it.arguments).homeID,
                user = viewModel.userState.user.value!!
            ),
            presenter = viewModel.notificationPresenter,
            createStay = { homeID, checkIn, checkOut, cleanOpt, petsIncluded ->
                viewModel.createStay(homeID, checkIn, checkOut, cleanOpt, petsIncluded)
            },
            updateStay = { stayID, checkIn, checkOut, cleanOpt, petsIncluded ->
                viewModel.updateStay(stayID, checkIn, checkOut, cleanOpt, petsIncluded)
            },
        ).run {
            BookingModal(
                this
            )
        }

    }

}

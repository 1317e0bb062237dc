/*
 * Adds a create-wish modal overlay to the navigation graph, and a NavController extension that
 * opens it for a home and a year. Both use the same private route template. When the overlay
 * shows, its arguments pick the home's data and that year's data from the view model. The modal
 * then gets that data and a callback that passes the chosen blocks to the create-wish use case.
 */
package com.calretix.ember.presentation.modals.flex.create_wish

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

/**
 * Holds the route pattern, its two integer arguments and the helpers that fill and read them. For
 * example, build(3, 40) gives "homes/3/flex/40/create-wish".
 */
private val createWishModalRouteUtil = object {
    val string = "homes/{homeID}/flex/{year}/create-wish"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType }
    )

    fun build(homeID: Int, year: Int) = string
        .replace("{homeID}", homeID.toString())
        .replace("{year}", year.toString())

    // Bundle.getInt returns 0 for a missing key, so these fields are null only when the bundle
    // itself is null.
    fun parse(bundle: Bundle?) = object {
        val homeID: Int? = bundle?.getInt("homeID")
        val year: Int? = bundle?.getInt("year")
    }
}

fun NavController.navigateToCreateWishModalRoute(homeID: Int, year: Int) {
    this.navigate(createWishModalRouteUtil.build(homeID, year))
}

fun NavGraphBuilder.createWishModalRoute(notificationPresenter: EMNotificationPresenter) {
    overlayUsingModalState(
        route = createWishModalRouteUtil.string,
        arguments = createWishModalRouteUtil.arguments
    ) { backStackEntry, modalState ->
        val args = createWishModalRouteUtil.parse(backStackEntry.arguments)

        val viewModel = hiltViewModel<CreateWishModalRouteViewModel>()
        val year = args.year
        val home = viewModel.homes?.find { it.id == args.homeID }
        // The availability config may be missing; then rentedNights falls back to an empty list
        // below.
        val currentAvailabilityConfig = viewModel.availabilityConfigs?.get(args.homeID)

        // Both lookups go by home ID and then by year, and either level can be absent.
        val currentFlexWeeks =
            viewModel.flexWeeks?.get(args.homeID)?.get(args.year)
        val currentFlexWishlistBlocks =
            viewModel.flexWishlistBlocks?.get(args.homeID)?.get(args.year)

        // Without the data the modal needs, it is closed right away
        if (home == null ||
            year == null ||
            currentFlexWeeks.isNullOrEmpty() ||
            currentFlexWishlistBlocks.isNullOrEmpty()
        ) {
            // The constant key runs the effect once while this branch stays composed; returning
            // afterwards keeps the modal from composing without its data.
            LaunchedEffect(true) {
                modalState.hide()
            }
            return@overlayUsingModalState
        }

        CreateWishModal(
            state = modalState,
            notificationPresenter = notificationPresenter,
            weeks = currentFlexWeeks,
            blocks = currentFlexWishlistBlocks,
            rentedNights = currentAvailabilityConfig?.rentedNights ?: listOf(),
            createWish = { blockID, offers ->
                viewModel.createFlexWishUseCase(
                    homeID = home.id,
                    year = year,
                    targetBlockID = blockID,
                    offerBlockIDs = offers
                )
            }
        )
    }
}

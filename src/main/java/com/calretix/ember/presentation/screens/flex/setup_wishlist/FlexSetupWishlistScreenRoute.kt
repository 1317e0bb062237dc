/*
 * Registers the navigation destination for the flex wishlist wizard step and builds its route from
 * home ID, year and position. It also parses those three IDs back out of the back-stack entry's
 * arguments. The destination uses them to look up cached data in a Hilt view model. If required
 * data is missing it shows an unavailable screen that pops back; otherwise it renders the wishlist
 * screen with a coordinator as its delegate.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen

/**
 * The route template, argument list, builder and parser must all use the same placeholder names,
 * so renaming one means renaming them all.
 */
private val flexSetupWishlistScreenRouteUtil = object {
    val string = "homes/{homeID}/flex/{year}/{position}/wizard/wishlist"
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("position") { type = NavType.IntType }
    )
    // Each placeholder is replaced with its number, so build(7, 5, 1) gives
    // "homes/7/flex/5/1/wizard/wishlist".
    fun build(homeID: Int, year: Int, position: Int) = "homes/{homeID}/flex/{year}/{position}/wizard/wishlist"
        .replace("{homeID}", homeID.toString())
        .replace("{year}", year.toString())
        .replace("{position}", position.toString())
    // With a null bundle every field is null, and Bundle.getInt returns 0 for a missing key.
    fun parse(bundle: Bundle?) = object {
        val homeID = bundle?.getInt("homeID")
        val year = bundle?.getInt("year")
        val position = bundle?.getInt("position")
    }
}

fun NavController.navigateToFlexSetupWishlistScreen(homeID: Int, year: Int, position: Int, builder: NavOptionsBuilder.() -> Unit = {}) = navigate(flexSetupWishlistScreenRouteUtil.build(homeID, year, position), builder)

fun NavGraphBuilder.flexSetupWishlistScreenRoute(navController: NavController, notificationPresenter: EMNotificationPresenter) {
    composable(flexSetupWishlistScreenRouteUtil.string, flexSetupWishlistScreenRouteUtil.arguments) {
        val args = flexSetupWishlistScreenRouteUtil.parse(it.arguments)
        val viewModel = hiltViewModel<FlexSetupWishlistScreenRouteViewModel>()
        val availabilityConfig = viewModel.availabilityConfigs?.get(args.homeID)
        // The year's drafts are searched by position, and only the first draft with a matching
        // position is used.
        val flexDraft = viewModel.flexDrafts?.get(args.homeID)?.get(args.year)?.firstOrNull { it.position == args.position }
        val blocks = viewModel.blocks?.get(args.homeID)?.get(args.year)
        val wishes = viewModel.wishes?.get(args.homeID)?.get(args.year)
        val weeks = viewModel.weeks?.get(args.homeID)?.get(args.year)
        // Weeks are not required here, and neither are rented nights; both fall back to empty
        // lists below.
        if (availabilityConfig == null || flexDraft == null || blocks == null || wishes == null) {
            // Clearing the problem pops this destination off the back stack.
            AppUnavailableScreen(presenter = notificationPresenter, problemClearedFN =  { navController.popBackStack() })
        } else {
            FlexSetupWishlistScreen(state = rememberFlexSetupWishlistScreenState(
                blocks = blocks,
                rentedNights = availabilityConfig.rentedNights ?: emptyList(),
                draft = flexDraft,
                wishes = wishes,
                weeks = weeks ?: emptyList(),
                delegate = FlexSetupWishlistScreenRouteCoordinator(
                    flexDraft, navController, notificationPresenter, viewModel
                ))
            )
        }
    }
}

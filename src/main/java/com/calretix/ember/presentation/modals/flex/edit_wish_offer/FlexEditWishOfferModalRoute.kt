/*
 * Registers a modal overlay for editing which blocks are offered in exchange for a flex wish, and
 * provides the call that navigates to it. A private route helper holds the path template, typed
 * arguments, a builder that fills the placeholders and a parser that reads them back. The graph
 * entry uses the parsed home ID, year and wish ID to look up data from the view model. It then
 * shows the edit modal, or hides the overlay when any required piece is missing.
 */
package com.calretix.ember.presentation.modals.flex.edit_wish_offer

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionForm
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

/**
 * The template and argument list here must keep the same three placeholder names, because both the
 * builder and the parser depend on them.
 */
private val flexEditWishOfferModalRouteUtil = object {
    val string: String = "homes/{homeID}/flex/{year}/edit-wish-offer/{wishID}"
    val arguments: List<NamedNavArgument> = listOf(
        navArgument("homeID") {
            type = NavType.IntType
        },
        navArgument("year") {
            type = NavType.IntType
        },
        navArgument("wishID") {
            type = NavType.StringType
        }
    )
    // Each placeholder is replaced with its value, so homeID 7, any year Y and wishID "a" produce
    // homes/7/flex/Y/edit-wish-offer/a.
    fun build(homeID: Int, year: Int, wishID: String): String {
        return string
            .replace("{homeID}", homeID.toString())
            .replace("{year}", year.toString())
            .replace("{wishID}", wishID)
    }

    fun parse(bundle: Bundle?) = object {
        // Bundle.getInt returns 0 for an absent key, so these are null only when the whole bundle
        // is null.
        val homeID: Int? = bundle?.getInt("homeID")
        val year: Int? = bundle?.getInt("year")
        val wishID: String? = bundle?.getString("wishID")
    }
}

/**
 * The options builder defaults to empty, so callers can omit it.
 */
fun NavController.navigateToFlexEditWishOfferModalRoute(homeID: Int, year: Int, wishID: String, builder: NavOptionsBuilder.() -> Unit = { }) {
    navigate(flexEditWishOfferModalRouteUtil.build(homeID, year, wishID), builder)
}

fun NavGraphBuilder.flexEditWishOfferModalRoute(notificationPresenter: EMNotificationPresenter) {
    overlayUsingModalState(flexEditWishOfferModalRouteUtil.string, flexEditWishOfferModalRouteUtil.arguments) { backStackEntry, modalState ->
        val args = flexEditWishOfferModalRouteUtil.parse(backStackEntry.arguments)
        val viewModel = hiltViewModel<FlexEditWishOfferModalRouteViewModel>()

        val year = args.year
        // View model data is keyed by home ID and then by year; a null at any level leaves the
        // value null.
        val home = viewModel.getHomes()?.firstOrNull { it.id == args.homeID }
        val conf = viewModel.getAvailabilityConfigs()?.get(args.homeID)
        val weeks = viewModel.getFlexWeeks()?.get(args.homeID)?.get(args.year)
        val blocks = viewModel.getFlexWishlistBlocks()?.get(args.homeID)?.get(args.year)
        val wish = viewModel.getFlexWishes()?.get(args.homeID)?.get(args.year)?.firstOrNull { it.id == args.wishID }
        // This is the wish's target block, which the modal edits offers for.
        val block = blocks?.firstOrNull { it.id == wish?.targetBlockID }
        // Each week becomes an offerable, with a disabled reason only when its block is found; a
        // missing config means no rented nights are considered.
        val offerables = weeks?.map { week ->
            val block = blocks?.firstOrNull { it.id == week.id.blockID }
            val disabledReason = block?.let {
                FlexWishOfferSelectionForm.Offerable.DisabledReason.forBlock(block, conf?.rentedNights ?: listOf(), weeks)
            }
            FlexWishOfferSelectionForm.Offerable.from(week, disabledReason)
        }

        // Every lookup must succeed before the modal is shown; this check also lets the values
        // below be used as non-null.
        if (year != null && home != null && conf != null && weeks != null && wish != null && block != null && offerables != null) {
            // Keyed on the presenter, so the same error callback is kept across recompositions.
            val onError = remember<(ClientError) -> Unit>(notificationPresenter) {
                { error: ClientError ->
                    notificationPresenter.show(error = error)
                }
            }

            FlexEditWishOfferModal(
                state = modalState,
                target = block,
                initialOffers = wish.offerBlockIDs,
                blocks = blocks,
                offerables = offerables,
                showError = onError,
                saveOnClick = { offerBlockIDs ->
                    viewModel.createFlexWishUseCase(
                        home.id,
                        year,
                        block.id,
                        offerBlockIDs,
                    )
                },
            )
        } else {
            // Required data is missing, so the modal is dismissed
            LaunchedEffect(true) {
                // Keyed on a constant, so it runs once while this branch stays in composition.
                modalState.hide()
            }
        }
    }
}

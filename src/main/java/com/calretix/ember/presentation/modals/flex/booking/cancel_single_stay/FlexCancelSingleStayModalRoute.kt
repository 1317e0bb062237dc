/*
 * Registers the overlay route that opens the flex cancel-single-stay modal, with NavController
 * helpers that open it from IDs or from a Stay. When shown, the route reads homeID and stayID from
 * the back-stack arguments. It then builds the modal state once from the view model's cached user,
 * homes, availability configs, stays and weeks. If any lookup fails, the modal hides itself and
 * shows an error notification instead.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.common.ClientError
import com.calretix.ember.common.consecutiveSpans
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

private val flexCancelSingleStayModalRouteUtil = object {
    val string = "homes/{homeID}/stays/{stayID}/flex-cancel"
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("stayID") { type = NavType.StringType },
    )
    // Fills the template placeholders with the raw values, e.g. homeID 12 and stayID "abc" give
    // "homes/12/stays/abc/flex-cancel".
    fun build(homeID: Int, stayID: String): String {
        return string
            .replace("{homeID}", "$homeID")
            .replace("{stayID}", stayID)
    }
    // Bundle.getInt returns 0 for a missing key, so homeID is null only when the bundle itself is
    // null.
    fun parse(bundle: Bundle?) = object {
        val homeID: Int? = bundle?.getInt("homeID")
        val stayID: String? = bundle?.getString("stayID")
    }
}

fun NavController.navigateToFlexCancelSingleStayModalRoute(homeID: Int, stayID: String, builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(flexCancelSingleStayModalRouteUtil.build(homeID, stayID), builder)
}

/**
 * Takes homeID and stayID from the given stay.
 */
fun NavController.navigateToFlexCancelSingleStayModalRoute(stay: Stay, builder: NavOptionsBuilder.() -> Unit = {}) {
    navigateToFlexCancelSingleStayModalRoute(stay.homeID, stay.id, builder)
}

fun NavGraphBuilder.flexCancelSingleStayModalRoute(notificationPresenter: EMNotificationPresenter) =
    overlayUsingModalState(
        route = flexCancelSingleStayModalRouteUtil.string,
        arguments = flexCancelSingleStayModalRouteUtil.arguments,
    ) { navBackStackEntry, modalState ->
        val args = flexCancelSingleStayModalRouteUtil.parse(navBackStackEntry.arguments)
        val viewModel: FlexCancelSingleStayModalRouteViewModel = hiltViewModel()
        // remember has no keys, so the state is built once for this entry. Exactly one half of the
        // resulting pair is non-null: the state on success or the throwable on failure.
        val (viewState, error) = remember {
            try {
                // Each missing piece throws, which sends control to the catch block and so to the
                // error branch below.
                val adjusterID = viewModel.user?.id ?: throw Error("invalid user")
                val home = viewModel.homes?.firstOrNull { it.id == args.homeID } ?: throw Error("invalid home")
                val availabilityConf = viewModel.availabilityConfs?.get(home.id) ?: throw Error("invalid availability config")
                val stay = viewModel.stays?.firstOrNull { it.id == args.stayID } ?: throw Error("invalid stay")
                // the run of consecutive weeks that contains the stay
                val weeks = viewModel.weeks?.get(home.id)?.get(stay.checkIn.year)?.consecutiveSpans()
                    ?.firstOrNull { span -> span.any { it.overlaps(stay) } } ?: throw Error("invalid weeks")
                // Splits the nights of the matched weeks into stay segments. Every segment's
                // stayID must match a cached stay, or the whole modal fails to open.
                val split = weeks.nights.splitIntoStays().map { segment ->
                    viewModel.stays?.firstOrNull { it.id == segment.stayID } ?: throw Error("invalid stay")
                }
                FlexCancelSingleStayModalState(
                    modalState = modalState,
                    userID = adjusterID,
                    home = home,
                    stay = stay,
                    weeks = weeks,
                    stays = split,
                    availabilityConfig = availabilityConf,
                ) to null
            } catch (e: Throwable) {
                // Catching Throwable also captures the Errors thrown above.
                null to e
            }
        }
        if (viewState != null) {
            FlexCancelSingleStayModal(
                state = viewState,
                notificationPresenter = notificationPresenter,
                saveSegments = { viewModel.updateNightSegmentsUseCase(viewState.home.id, viewState.stay.checkIn.year, it) }
            )
        } else {
            // The constant key makes this effect run once. A throwable that is not a ClientError
            // is wrapped in a generic ClientError that keeps it as the cause.
            LaunchedEffect(true) {
                modalState.hide()
                notificationPresenter.show(
                    error = error as? ClientError ?: ClientError(String.errorTitle, String.errorBody, cause = error)
                )
            }
        }
    }

/**
 * Title and body for that generic ClientError.
 */
private val String.Companion.errorTitle: String get() = "Unable to open view"
private val String.Companion.errorBody: String get() = "There was an issue while trying to open the cancel stay view. Please try again."

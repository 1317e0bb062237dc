/*
 * Registers an overlay destination that opens a stay-creation modal for chosen flex weeks of one
 * home and year, and adds a NavController helper that navigates to it. The helper builds the route
 * through FlexCreateBookingModalRouteUtil. The destination parses the route arguments, reads the
 * user, homes, availability configs, weeks and stays from a Hilt view model, and validates them
 * all together once. If that succeeds, it shows FlexCreateBookingModal, and saves go through the
 * view model's update use case. If any step fails, it shows an error notification and hides the
 * modal.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

/**
 * This fallback notification text is used only when the caught failure is not already a
 * ClientError.
 */
private val String.Companion.errorTitle get() = "Unable to open create stay modal"
private val String.Companion.errorBody get() = "There was an issue opening the create stay modal. Please try again."

fun NavController.navigateToFlexCreateBookingModalRoute(
    homeID: Int,
    year: Int,
    blockIDs: List<Int>,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    navigate(
        FlexCreateBookingModalRouteUtil.build(
            homeID,
            year,
            blockIDs
        ),
        builder
    )
}

fun NavGraphBuilder.flexCreateBookingModalRoute(
    notificationPresenter: EMNotificationPresenter
) {
    overlayUsingModalState(
        route = FlexCreateBookingModalRouteUtil.string,
        arguments = FlexCreateBookingModalRouteUtil.arguments
    ) { backStackEntry, modalState ->
        val args = FlexCreateBookingModalRouteUtil.parse(backStackEntry.arguments)
        val viewModel = hiltViewModel<FlexCreateBookingModalRouteViewModel>()

        // With no keys, remember runs the lookups and checks once while this entry stays in
        // composition, not on every recomposition. The pair always holds exactly one non-null
        // value: the state or the error.
        val (state, modalError) = remember {
            try {
                val user = viewModel.user ?: throw Error("Invalid user id")
                val userID = user.id ?: throw Error("Invalid user id")
                val home = viewModel.homes?.firstOrNull { it.id == args.homeID } ?: throw Error("Invalid home id")
                val year = args.year ?: throw Error("Invalid year")
                val availabilityConfig = viewModel.availabilityConfigs?.get(home.id) ?: throw Error("Invalid availability config")
                // An empty block list is rejected the same way as a missing one.
                val blockIDs = args.blockIDs?.takeIf { it.isNotEmpty() } ?: throw Error("Invalid block ids")
                val weeks = viewModel.flexWeeks?.get(home.id)?.get(year) ?: throw Error("Invalid weeks")
                // Each block id must match one of the year's weeks. Sorting by start makes the
                // order of ids in the route irrelevant. For example, weeks starting on day 7 and
                // day 0 sort to 0 and 7, and they pass only if the first one ends where the second
                // begins.
                val selectedWeeks = blockIDs
                    .map { id -> weeks.firstOrNull { it.id.blockID == id } ?: throw Error("Invalid block id: ${id}") }
                    .sortedBy { it.start }.also { selectedWeeks ->
                        // The selected weeks must follow each other without gaps
                        if (!selectedWeeks.zipWithNext().all { (left, right) -> left.end == right.start }) {
                            throw Error("Invalid weeks")
                        }
                    }
                // The nights of the selected weeks are grouped into stays by stayID. Each group
                // must match a stay loaded in the view model, or the whole modal fails.
                val stays = selectedWeeks.nights.splitIntoStays()
                    .map { stay -> viewModel.stays?.firstOrNull { it.id == stay.stayID } ?: throw Error("Invalid stay id: ${stay.stayID}") }

                FlexCreateBookingModalState(
                    modalState = modalState,
                    userID = userID,
                    home = home,
                    availabilityConfig = availabilityConfig,
                    weeks = selectedWeeks,
                    stays = stays
                ) to null
            } catch (e: Throwable) {
                // Catching Throwable turns every Error thrown above into modalError instead of
                // crashing composition.
                null to e
            }
        }

        if (state != null) {
            // Saves use state.home.id and read the year again from the route arguments.
            FlexCreateBookingModal(
                state = state,
                notificationPresenter = notificationPresenter,
                saveSegments = { nightSegments ->
                    val year = args.year ?: throw Error("Invalid year")
                    viewModel.updateNightSegmentsUseCase(
                        homeID = state.home.id,
                        year = year,
                        segments = nightSegments
                    )
                }
            )
        } else {
            // The constant key makes this effect run once while the failure branch is shown: it
            // notifies first, then hides the modal.
            LaunchedEffect(true) {
                // A ClientError is shown as it is. Any other failure is wrapped with the generic
                // text and kept as the cause.
                notificationPresenter.show(
                    error = modalError as? ClientError ?: ClientError(
                        title = String.errorTitle,
                        body = String.errorBody,
                        cause = modalError
                    )
                )
                modalState.hide()
            }
        }
    }
}

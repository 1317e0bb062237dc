/*
 * Opens an overlay modal for editing a flex booking, addressed by a home, a year and one or more
 * block IDs carried in the route. The navigation helper fills the route template, and the graph
 * entry parses the arguments back. The entry then loads the user, home, availability config, weeks
 * and stays from the view model. It either shows FlexEditBookingModal or, if any step fails, shows
 * an error notification and hides the modal.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking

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
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

private val flexEditBookingModalRouteUtil = object {
    val string = "homes/{homeID}/flex/{year}/edit-stay?blockID={blockID}"
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("blockID") { type = NavType.IntArrayType },
    )

    // Each block ID becomes its own blockID query parameter, so homeID 5, year 2024 and blockIDs
    // [3, 7] give "homes/5/flex/2024/edit-stay?blockID=3&blockID=7".
    fun build(homeID: Int, year: Int, blockIDs: List<Int>): String =
        string.replace("{homeID}", "$homeID")
            .replace("{year}", "$year")
            .replace("?blockID={blockID}", "?${blockIDs.joinToString("&") { "blockID=$it" }}")

    // All three values are null only when the bundle is null. For a present bundle, getInt yields
    // 0 for a missing key.
    fun parse(bundle: Bundle?) = object {
        val homeID = bundle?.getInt("homeID")
        val year = bundle?.getInt("year")
        val blockIDs = bundle?.getIntArray("blockID")
    }
}

fun NavController.navigateToFlexEditBookingModalRoute(
    homeID: Int,
    year: Int,
    blockIDs: List<Int>,
    builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(route = flexEditBookingModalRouteUtil.build(homeID, year, blockIDs), builder = builder)

fun NavGraphBuilder.flexEditBookingModalRoute(
    notificationPresenter: EMNotificationPresenter
) = overlayUsingModalState(
    route = flexEditBookingModalRouteUtil.string,
    arguments = flexEditBookingModalRouteUtil.arguments
) { entry, modalState ->
    val args = flexEditBookingModalRouteUtil.parse(entry.arguments)
    val model: FlexEditBookingModalRouteViewModel = hiltViewModel()
    // remember without keys builds the state once for this entry. Any throw inside is caught and
    // returned as the error half of the pair, with a null state.
    val (state: FlexEditBookingModalState?, error: Throwable?) = remember {
        try {
            val user = model.getUser()
            val userID = user?.id ?: throw Error("Invalid user id")
            val home = model.getHomes()?.find { home -> home.id == args.homeID } ?: throw Error("Invalid home id")
            val year = args.year ?: throw Error("Invalid year")
            val config = model.getAvailabilityConfigs()?.get(home.id) ?: throw Error("Invalid availability config")
            val blockIDs = args.blockIDs?.takeIf { it.isNotEmpty() } ?: throw Error("Invalid block ids")
            val weeks = model.getFlexWeeks()?.get(home.id)?.get(year) ?: throw Error("Invalid weeks")
            // Looks up every requested block, sorts the weeks by start and requires them to be
            // contiguous. Weeks ending and starting at 8 pass; a week ending at 8 followed by one
            // starting at 9 fails.
            val flexWeeks = blockIDs.map { blockID ->
                weeks.find { week -> week.id.blockID == blockID } ?: throw Error("Invalid block id: $blockID")
            }.sortedBy { it.start }.also { result ->
                // Each week must end where the next one starts
                if (result.withIndex().any { (index, week) -> index != result.lastIndex && week.end != result[index + 1].start }) throw Error("Invalid weeks")
            }
            // Splits the nights of the joined weeks into segments, each tied to a stay ID. Every
            // segment's stay must exist in the view model's stays, or building the state fails.
            val nightSegments = flexWeeks.nights.splitIntoStays()
            val stays = nightSegments.map { nightSegment ->
                model.getStays()?.find { it.id == nightSegment.stayID } ?: throw Error("Invalid stay id: ${nightSegment.stayID}")
            }
            FlexEditBookingModalState(
                modalState = modalState,
                userID = userID,
                home = home,
                stays = stays,
                weeks = flexWeeks,
                availabilityConfig = config
            ) to null
        }
        catch (e: Throwable) {
            null to e
        }
    }
    if (state != null) {
        // The save callback reads the year from the route arguments again, so the year in the
        // route is checked both at load time and at save time.
        val handleConfirm: suspend (List<Segment>) -> Pair<List<Week>, List<Stay>> = { segments ->
            model.updateNightSegmentsUseCase(
                state.home.id,
                args.year ?: throw Error("Invalid year"),
                segments
            )
        }
        FlexEditBookingModal(
            state = state,
            saveSegments = handleConfirm,
            notificationPresenter = notificationPresenter,
        )
    }
    else {
        // With a constant key this runs once. An error that is not already a ClientError is
        // wrapped with the generic title and body below, keeping the original as its cause.
        LaunchedEffect(true) {
            notificationPresenter.show(
                error = error as? ClientError ?: ClientError(String.errorTitle, String.errorBody, cause = error)
            )
            modalState.hide()
        }
    }
}

/**
 * Text for the generic error shown when the modal cannot be built.
 */
private val String.Companion.errorTitle get() = "Unable to open edit stay modal"
private val String.Companion.errorBody get() = "There was an issue opening the edit stay modal. Please try again."

/*
 * Registers, and navigates to, a modal overlay for editing one flex stay, addressed by home ID and
 * stay ID in the route. The graph entry reads those arguments and gathers its inputs from the Hilt
 * view model: the user, the home, the home's availability config, the stay, and the span of weeks
 * around the stay. From these it builds the modal state and a booking context. If any lookup
 * fails, the modal hides and an error notification is shown instead. Saving sends the segments to
 * the view model's update use case, keyed by the home and the stay's check-in year.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay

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
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

/**
 * The route template and its argument types are shared by navigation and graph registration, so
 * placeholder names must match the navArgument names.
 */
private val flexEditSingleStayModalRouteUtil = object {
  val string = "homes/{homeID}/stays/{stayID}/flex-edit"

  val arguments = listOf(
    navArgument("homeID") { type = NavType.IntType },
    navArgument("stayID") { type = NavType.StringType },
  )

  // For example, build(7, "abc") yields "homes/7/stays/abc/flex-edit".
  fun build(homeID: Int, stayID: String): String {
    return string.replace("{homeID}", homeID.toString()).replace("{stayID}", stayID)
  }

  fun parse(bundle: Bundle?) = object {
    // Bundle.getInt returns 0 for a missing key, so homeID is null only when the bundle itself is
    // null.
    val homeID: Int? = bundle?.getInt("homeID")
    val stayID: String? = bundle?.getString("stayID")
  }
}

private val String.Companion.errorTitle
  get() = "Unable to open view"

private val String.Companion.errorBody
  get() = "There was an issue while trying to open the edit stay view. Please try again."

fun NavController.navigateToFlexEditSingleStayModalRoute(
  homeID: Int,
  stayID: String,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  val route = flexEditSingleStayModalRouteUtil.build(homeID, stayID)
  navigate(route, builder)
}

fun NavController.navigateToFlexEditSingleStayModalRoute(
  stay: Stay,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  navigateToFlexEditSingleStayModalRoute(
    stay.homeID,
    stay.id,
    builder
  )
}

fun NavGraphBuilder.flexEditSingleStayModalRoute(
  notificationPresenter: EMNotificationPresenter
) {
  overlayUsingModalState(
    route = flexEditSingleStayModalRouteUtil.string,
    arguments = flexEditSingleStayModalRouteUtil.arguments
  ) { navEntry, modalState ->
    val args = flexEditSingleStayModalRouteUtil.parse(navEntry.arguments)
    val model = hiltViewModel<FlexEditSingleStayModalRouteViewModel>()

    // With no keys, remember runs this lookup once while the entry stays composed. Each missing
    // piece throws, and runCatching turns that into (null, error), so exactly one side of the pair
    // is non-null.
    val (state, error) = remember {
      runCatching {
        val userID = model.user?.id ?: throw Error("invalid user")
        val home = model.homes?.firstOrNull { it.id == args.homeID } ?: throw Error("invalid home")
        val availabilityConf = model.availabilityConfs?.get(home.id) ?: throw Error("invalid availability config")
        val stay = model.stays?.firstOrNull { it.id == args.stayID } ?: throw Error("invalid stay")
        // Weeks are indexed by home and then by check-in year. The first consecutive span with any
        // week overlapping the stay is used.
        val week = model.weeks?.get(home.id)?.get(stay.checkIn.year)?.let { weeks ->
          weeks.consecutiveSpans()
            .firstOrNull { span -> span.any { it.overlaps(stay) } }
        } ?: throw Error("invalid weeks")
        // Every stay segment in that span must resolve to a loaded stay, otherwise the whole modal
        // fails to open.
        val oldStays = week.nights.splitIntoStays().map { segment ->
          model.stays?.firstOrNull { it.id == segment.stayID } ?: throw Error("invalid stay")
        }

        Pair(
          FlexEditSingleStayModalState(
            modalState = modalState,
            userID = userID,
            home = home,
            stay = stay,
            stays = oldStays,
            weeks = week,
            context = FlexHomeBookingContext(
              home = home,
              weeks = week,
              availabilityConfig = availabilityConf,
              editingStayID = stay.id
            )
          ),
          null
        )
      }.getOrElse { error ->
        Pair(null, error)
      }
    }

    if (state != null) {
      FlexEditSingleStayModal(
        state = state,
        notificationPresenter = notificationPresenter,
        saveSegments = { segments ->
          model.updateNightSegmentsUseCase.invoke(
            homeID = state.home.id,
            year = state.stay.checkIn.year,
            segments = segments
          )
        }
      )
    } else {
      // The constant key makes this effect run once for the entry: the modal is hidden before the
      // notification is shown.
      LaunchedEffect(true) {
        modalState.hide()
        // Errors that are not a ClientError are wrapped with the generic title and body, and the
        // original error is kept as the cause.
        val e = error as? ClientError ?: ClientError(
          title = String.errorTitle,
          body = String.errorBody,
          cause = error
        )
        notificationPresenter.show(error = e)
      }
    }
  }
}

/*
 * Registers a navigation destination that shows the rented or vacant date ranges of one home for
 * one year, along with the helper that builds its route. A caller uses
 * navigateToRentalYearDetailScreen, which fills the route template. The destination then parses
 * the back stack arguments back into a home ID, year and DetailCollection, and finds the home
 * among the view model's homes. It renders the rented or vacant branch, and each branch fills
 * remembered loading state from a LaunchedEffect. If any argument or the home fails to resolve, an
 * unavailable screen is shown instead.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.data.models.home.FlexManagementType
import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen
import java.time.LocalDate
import kotlinx.coroutines.CancellationException

/**
 * build and parse share this one template and argument list, so each placeholder name has to match
 * both its navArgument name and the Bundle key read in parse.
 */
private val rentalYearDetailScreenRouteUtil = object {
    val string = "homes/{homeID}/rental/history/{year}/{type}/{time}"
    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("type") { type = NavType.StringType },
        navArgument("time") { type = NavType.StringType }
    )
    // Each placeholder is replaced by plain text substitution, so each navigation ID fills exactly
    // one path segment; for example homeID 12 and year 2023 give "homes/12/rental/history/2023/"
    // followed by the type ID, a slash and the time ID.
    fun build(homeID: Int, year: Int, detailCollection: DetailCollection): String =
        string
            .replace("{homeID}", homeID.toString())
            .replace("{year}", year.toString())
            .replace("{type}", detailCollection.type.getNavigationID())
            .replace("{time}", detailCollection.time.getNavigationID())

    fun parse(saved: Bundle?) = object {
        // Bundle.getInt returns 0 for a missing key, so these values are null only when the whole
        // bundle is null, not when a single key is absent.
        val homeID: Int? = saved?.getInt("homeID")
        val year: Int? = saved?.getInt("year")

        // Both navigation IDs have to resolve for a collection to exist
        val detailCollection: DetailCollection? = run {
            // An unknown or missing string matches no entry and gives null, which sends the
            // destination to the unavailable screen.
            val type = DetailType.values().firstOrNull { it.getNavigationID() == saved?.getString("type") }
            val time = DetailTime.values().firstOrNull { it.getNavigationID() == saved?.getString("time") }
            // The constructor takes time first and type second.
            if (type != null && time != null) DetailCollection(time, type) else null
        }
    }
}

internal fun NavController.navigateToRentalYearDetailScreen(
    homeID: Int, year: Int, detailCollection: DetailCollection, builder: NavOptionsBuilder.() -> Unit = {}
) {
    // The default builder is empty, so plain navigation adds no options such as popUpTo.
    navigate(rentalYearDetailScreenRouteUtil.build(homeID, year, detailCollection), builder)
}

internal fun NavGraphBuilder.rentalYearDetailScreenRoute(
    navController: NavController, notificationPresenter: EMNotificationPresenter
) {
    composable(
        route = rentalYearDetailScreenRouteUtil.string,
        arguments = rentalYearDetailScreenRouteUtil.arguments
    ) { backStackEntry ->
        val args = rentalYearDetailScreenRouteUtil.parse(backStackEntry.arguments)
        val viewModel = hiltViewModel<RentalYearDetailsScreenRouteViewModel>()
        val detailCollection = args.detailCollection
        val year = args.year
        // This is null when getHomes returns null or when no home has the parsed ID.
        val home = viewModel.getHomes()?.firstOrNull { home -> home.id == args.homeID }

        if (detailCollection != null && year != null && home != null) {
            when (detailCollection.type) {
                DetailType.RENTED ->  {
                    // The remember call has no keys, so when the effect relaunches for new keys
                    // the previous result stays shown until the new fetch finishes; the state is
                    // not reset to Loading.
                    var dateRanges by remember { mutableStateOf<RentalYearDetailsLoadingState<RentalDateRange>>(RentalYearDetailsLoadingState.Loading()) }
                    // The effect restarts whenever the collection, year or home changes, which
                    // re-runs the fetch for the new arguments.
                    LaunchedEffect(detailCollection, year, home) {
                        // Any exception but a cancellation from the fetch becomes an Error state
                        // rather than leaving the screen in Loading.
                        dateRanges = try {
                            // Both branches pass today's date, which the fetch takes as its
                            // reference date alongside the year.
                            when (detailCollection.time) {
                                DetailTime.PAST -> RentalYearDetailsLoadingState.Loaded(
                                    viewModel.fetchRentalYearPastRentedDetails(
                                        home.id.toString(),
                                        year,
                                        LocalDate.now()
                                    )
                                )

                                DetailTime.UPCOMING -> RentalYearDetailsLoadingState.Loaded(
                                    viewModel.fetchRentalYearUpcomingRentedDetails(
                                        home.id.toString(),
                                        year,
                                        LocalDate.now()
                                    )
                                )
                            }
                        } catch (exception: CancellationException) {
                            // Cancellation is rethrown so that leaving composition or a key change
                            // stops the coroutine instead of being recorded as an Error state.
                            throw exception
                        } catch (exception: Exception) {
                            RentalYearDetailsLoadingState.Error()
                        }
                    }

                    // The header text is hidden only when the management type is THIRD_PARTY; a
                    // null flexMeta still shows it.
                    RentalYearRentalDetailsScreen(
                        year = year,
                        detailCollection = detailCollection,
                        loadingState = dateRanges,
                        showHeaderText = home.flexMeta?.managementType != FlexManagementType.THIRD_PARTY,
                        backOnClick = { navController.popBackStack() }
                    )
                }
                DetailType.VACANT ->  {
                    // This state is separate from the rented branch because it holds
                    // VacantDateRange values, and it follows the same Loading, Loaded and Error
                    // flow.
                    var dateRanges by remember { mutableStateOf<RentalYearDetailsLoadingState<VacantDateRange>>(RentalYearDetailsLoadingState.Loading()) }

                    LaunchedEffect(detailCollection, year, home) {
                        dateRanges = try {
                            when (detailCollection.time) {
                                DetailTime.PAST -> RentalYearDetailsLoadingState.Loaded(
                                    viewModel.fetchRentalYearPastVacantDetails(
                                        home.id.toString(),
                                        year,
                                        LocalDate.now()
                                    )
                                )

                                DetailTime.UPCOMING -> RentalYearDetailsLoadingState.Loaded(
                                    viewModel.fetchRentalYearUpcomingVacantDetails(
                                        home.id.toString(),
                                        year,
                                        LocalDate.now()
                                    )
                                )
                            }
                        } catch (exception: CancellationException) {
                            // As in the rented branch, cancellation must propagate rather than
                            // become an Error.
                            throw exception
                        } catch (exception: Exception) {
                            RentalYearDetailsLoadingState.Error()
                        }
                    }

                    // Unlike the rented screen, this one takes no header flag.
                    RentalYearVacantDetailsScreen(
                        year = year,
                        detailCollection = detailCollection,
                        loadingState = dateRanges,
                        backOnClick = { navController.popBackStack() }
                    )
                }
            }
        } else {
            // Clearing the problem pops back to the previous destination rather than retrying the
            // lookup.
            AppUnavailableScreen(presenter = notificationPresenter, problemClearedFN = { navController.popBackStack() })
        }
    }
}

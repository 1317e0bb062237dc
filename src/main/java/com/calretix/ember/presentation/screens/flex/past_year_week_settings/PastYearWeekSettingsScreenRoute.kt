/*
 * Registers the past-year week settings destination and provides navigation to it. One route
 * template and its two integer arguments serve both building and matching. On arrival, the
 * composable parses the arguments and uses the view model to look up the home, its availability
 * config and that year's weeks, then picks a screen from the result.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen

private object PastYearWeekSettingsRoute {

    val string: String =
        "homes/{homeID}/flex/{year}/history"

    val arguments: List<NamedNavArgument> =
        listOf(
            navArgument(name = "homeID") { type = NavType.IntType },
            navArgument(name = "year") { type = NavType.IntType },
        )

    /**
     * Fills both placeholders, so homeID 7 and year 2023 give homes/7/flex/2023/history.
     */
    fun build(homeID: Int, year: Int): String =
        string
            .replace("{homeID}", "$homeID")
            .replace("{year}", "$year")

    fun parse(bundle: Bundle?): PastYearWeekSettingsRouteArguments =
        PastYearWeekSettingsRouteArguments(bundle)
}

fun NavController.navigateToPastYearWeekSettingsScreen(
    homeID: Int,
    year: Int,
    builder: NavOptionsBuilder.() -> Unit = { },
) = navigate(
    route = PastYearWeekSettingsRoute.build(homeID = homeID, year = year),
    builder = builder,
)

/**
 * Must be added to the graph for navigateToPastYearWeekSettingsScreen to resolve, since both use
 * the same template.
 */
fun NavGraphBuilder.flexPastYearWeekSettingsScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) = composable(
    route = PastYearWeekSettingsRoute.string,
    arguments = PastYearWeekSettingsRoute.arguments,
) { args ->
    val routeArgs =
        PastYearWeekSettingsRoute.parse(args.arguments)
    val viewModel: PastYearWeekSettingsScreenRouteViewModel =
        hiltViewModel()
    val homeID = routeArgs.homeID
    val year = routeArgs.year
    // A null homeID matches no home, so home stays null and the unavailable screen is shown.
    val home = viewModel.homes
        ?.find { it.id == homeID }
    val conf = homeID?.let { viewModel.availabilityConfs?.get(it) }
    // Weeks are keyed first by home id and then by year.
    val weeks = if (homeID != null && year != null)
        viewModel.weeks?.get(homeID)?.get(year)
    else
        null
    // The settings screen appears only if every lookup succeeds; a missing one leads to the
    // fallback below.
    if (year != null && home != null && conf != null && weeks != null)
        PastYearWeekSettingsScreen(
            home = home,
            availabilityConfig = conf,
            year = year,
            weeks = weeks,
            backOnClick = { navController.popBackStack() },
        )
    else
        // Missing data: show the unavailable screen, which leads back to the previous screen
        AppUnavailableScreen(
            presenter = notificationPresenter,
            problemClearedFN = { navController.popBackStack() },
        )
}

/*
 * Registers the home guides screen in the navigation graph and builds routes that reach it.
 * navigateToHomeGuidesScreen turns an optional home ID and guide type filters into query
 * parameters. The destination reads them back through HomeGuidesScreenRouteArgs and uses them to
 * narrow the user's homes and guides before rendering. All three arguments are optional, so an
 * unfiltered route shows everything.
 */
package com.calretix.ember.presentation.screens.home_guides

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.data.models.guide.GuideType

private object HomeGuidesScreenRoute {
    /**
     * Template the destination matches; every placeholder is a nullable string argument, so routes
     * that leave any of them out still match.
     */
    const val string = "home-guides?" +
            "homeID={homeID}&guideType={guideType}&excludingGuideType={excludingGuideType}"

    val arguments = listOf(
        navArgument("homeID") { nullable = true; type = NavType.StringType },
        navArgument("guideType") { nullable = true; type = NavType.StringType },
        navArgument("excludingGuideType") { nullable = true; type = NavType.StringType }
    )

    fun parse(bundle: Bundle?) = HomeGuidesScreenRouteArgs(bundle)

    fun build(
        homeID: Int? = null,
        guideType: GuideType? = null,
        excludingGuideType: GuideType? = null
    ): String {
        // Only provided values become parameters, e.g. homeID = 3 with no guide types gives
        // "homeID=3"; guide types are written as their rawValue, which the args class maps back.
        val params = listOf(
            homeID?.let { "homeID=$homeID" },
            guideType?.let { "guideType=${guideType.rawValue}" },
            excludingGuideType?.let { "excludingGuideType=${excludingGuideType.rawValue}" }
        ).filterNotNull().joinToString(separator = "&")

        // With no filters the result is plain "home-guides", with no trailing question mark.
        return "home-guides" + (if (params.isNotEmpty()) "?$params" else "")
    }
}

internal fun NavController.navigateToHomeGuidesScreen(
    homeID: Int? = null,
    guideType: GuideType? = null,
    excludingGuideType: GuideType? = null,
    builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(HomeGuidesScreenRoute.build(homeID, guideType, excludingGuideType), builder)

internal fun NavGraphBuilder.homeGuidesScreenRoute(navController: NavController) {
    composable(
        route = HomeGuidesScreenRoute.string,
        arguments = HomeGuidesScreenRoute.arguments
    ) { backStackEntry ->
        val args = HomeGuidesScreenRoute.parse(backStackEntry.arguments)

        val viewModel = hiltViewModel<HomeGuidesScreenRouteViewModel>()
        val userState = viewModel.userState

        HomeGuidesScreen(
            homes = userState?.homes.orEmpty().filter { home ->
                // If there is a home ID specified, filter by it
                args.homeID == null || args.homeID == home.id
            },
            guides = userState?.guides.orEmpty().filter { (homeID, _) ->
                // If there is a home ID specified, filter by it
                args.homeID == null || args.homeID == homeID
            }.mapValues { (_, guides) ->
                guides.filter { guide ->
                    // If there is a guide type specified, filter by it
                    (args.guideType == null || args.guideType == guide.type)
                            // If there is an excluding guide type, filter out guides of that type
                            && (args.excludingGuideType == null || args.excludingGuideType != guide.type)
                }
            },
            backOnClick = { navController.popBackStack() }
        )
    }
}

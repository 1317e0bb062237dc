/*
 * Declares the cancel-stay modal's route, with an integer home ID and a string stay ID. Navigation
 * builds concrete paths from it, and the graph registers it as an overlay.
 */
package com.calretix.ember.presentation.modals.cancel_stay

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

internal object ROUTE {
    val string: String = "homes/{homeID}/stays/{stayID}/cancel"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("stayID") { type = NavType.StringType },
    )

    /**
     * For example, homeID 12 and stayID "s1" give "homes/12/stays/s1/cancel".
     */
    fun build(homeID: Int, stayID: String): String =
        string.replace("{homeID}", homeID.toString()).replace("{stayID}", stayID)

    fun parse(bundle: Bundle?) = ParsedArgs(bundle)

    class ParsedArgs(arguments: Bundle?) {
        // Bundle.getInt returns 0 rather than null when the key is absent from a non-null bundle,
        // so homeID is null only when the bundle itself is null.
        val homeID: Int? = arguments?.getInt("homeID")
        val stayID: String? = arguments?.getString("stayID")
    }
}

fun navigateToCancelStayModalRoute(navController: NavController, homeID: Int, stayID: String) {
    navController.navigate(ROUTE.build(homeID = homeID, stayID = stayID))
}

/**
 * Cancel stay modal for the stay `stayID` of the home `homeID`.
 */
fun NavGraphBuilder.cancelStayModalRoute() {
    overlayUsingModalState(
        route = ROUTE.string,
        arguments = ROUTE.arguments,
        modal = ComposableSingletonsRouteKt.lambda_1,
    )
}

/*
 * Defines the route of the penalty nights info modal, keyed by a stay ID and an info type that is
 * carried as its param string. build writes both into the pattern, and ParsedArgs turns the param
 * back into a type through PenaltyNightsInfoType.from. navigateToPenaltyNightsInfoModal takes the
 * ID from the given stay. penaltyNightsInfoModalRoute registers the modal with the same pattern
 * and arguments, so built and registered routes match.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

internal object ROUTE {
    val string: String = "stays/{stayID}/penalty-nights/{infoType}"

    val arguments = listOf(
        navArgument("stayID") { type = NavType.StringType },
        navArgument("infoType") { type = NavType.StringType },
    )

    /**
     * The info type goes in by its param rather than its name, so parsing must use from rather
     * than a name match.
     */
    fun build(stayID: String, infoType: PenaltyNightsInfoType): String =
        string.replace("{stayID}", stayID).replace("{infoType}", infoType.param)

    fun parse(bundle: Bundle?) = ParsedArgs(bundle)

    class ParsedArgs(arguments: Bundle?) {
        val stayID: String? = arguments?.getString("stayID")

        // Null for a param that names no PenaltyNightsInfoType.
        val infoType: PenaltyNightsInfoType? =
            arguments?.getString("infoType")?.let { PenaltyNightsInfoType.from(it) }
    }
}

fun navigateToPenaltyNightsInfoModal(navController: NavController, stay: Stay, infoType: PenaltyNightsInfoType) {
    navController.navigate(ROUTE.build(stayID = stay.id, infoType = infoType))
}

/**
 * Penalty nights info modal for the stay `stayID`, worded by `infoType`.
 */
fun NavGraphBuilder.penaltyNightsInfoModalRoute() {
    overlayUsingModalState(
        route = ROUTE.string,
        arguments = ROUTE.arguments,
        modal = ComposableSingletonsRouteKt.lambda_1,
    )
}

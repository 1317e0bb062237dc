/*
 * Defines the wifi access modal's route: a template with an integer homeID, a builder that fills
 * it in for navigation, a parser that reads the value back from a bundle, and a registration that
 * adds the template and its argument list as an overlay destination.
 */
package com.calretix.ember.presentation.modals.wifi_access

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

internal object ROUTE {
    val string: String = "homes/{homeID}/wifi-access"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
    )

    /**
     * Plain text replacement, so build(42) gives "homes/42/wifi-access", which matches the
     * registered template.
     */
    fun build(homeID: Int): String = string.replace("{homeID}", homeID.toString())

    fun parse(bundle: Bundle?) = ParsedArgs(bundle)

    class ParsedArgs(arguments: Bundle?) {
        // Null only when the bundle itself is null; Bundle.getInt returns 0 when the key is
        // absent.
        val homeID: Int? = arguments?.getInt("homeID")
    }
}

fun NavController.navigateToWifiAccessModal(homeId: Int) {
    navigate(ROUTE.build(homeId))
}

/// Wifi Access Modal.
///
/// Expects Navigation to provide:
/// - @param homeID The home whose networks to show.
fun NavGraphBuilder.wifiAccessModalRoute() {
    val route = ROUTE

    overlayUsingModalState(
        route = route.string,
        arguments = route.arguments,
        modal = wifiAccessRouteContent,
    )
}

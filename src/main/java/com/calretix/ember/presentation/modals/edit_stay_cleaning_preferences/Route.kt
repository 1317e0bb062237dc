/*
 * Builds and parses the route of the cleaning preferences modal, with the home ID and stay ID in
 * the path and the result flag as a query argument. The NavController extension fills the pattern
 * through build, and ParsedArgs reads the same three keys from the entry's bundle.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.navArgument

internal object ROUTE {
    val string: String = "homes/{homeID}/stays/{stayID}/cleaning-preferences?result={result}"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("stayID") { type = NavType.StringType },
        navArgument("result") {
            type = NavType.BoolType
            // With this default, a route that omits the result query reads as false.
            defaultValue = false
        },
    )

    fun build(homeID: Int, stayID: String, result: Boolean): String = string
        .replace("{homeID}", homeID.toString())
        .replace("{stayID}", stayID)
        .replace("{result}", result.toString())

    fun parse(bundle: Bundle?) = ParsedArgs(bundle)

    class ParsedArgs(arguments: Bundle?) {
        // getInt gives 0 for a missing key, so homeID is null only when the bundle itself is null.
        val homeID: Int? = arguments?.getInt("homeID")
        val stayID: String? = arguments?.getString("stayID")
        val result: Boolean = arguments?.getBoolean("result") ?: false
    }
}

/**
 * result true opens the modal as an update of the stay (back and cancel buttons, "Update").
 */
fun NavController.navigateToEditStayCleaningPreferencesModalRoute(homeID: Int, stayID: String, result: Boolean) {
    navigate(ROUTE.build(homeID = homeID, stayID = stayID, result = result))
}

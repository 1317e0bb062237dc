/*
 * Holds the route pattern and its typed arguments, and fills in the home id, year and block ids to
 * build a concrete route or reads them back.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

internal object FlexCreateBookingModalRouteUtil {
    val string = "homes/{homeID}/flex/{year}/create-stay?blockID={blockID}"
    val arguments: List<NamedNavArgument> = listOf(
        navArgument("homeID") { type = NavType.IntType },
        navArgument("year") { type = NavType.IntType },
        navArgument("blockID") { type = NavType.IntArrayType }
    )

    /**
     * Each block id becomes its own blockID query parameter, so [3, 4] yields
     * "?blockID=3&blockID=4". An empty list leaves only "?".
     */
    fun build(homeID: Int, year: Int, blockIDs: List<Int>) = string
        .replace("{homeID}", homeID.toString())
        .replace("{year}", year.toString())
        .replace("?blockID={blockID}", "?" + blockIDs.joinToString("&") { "blockID=${it}" })

    fun parse(savedStateHandle: Bundle?) = FlexCreateBookingModalRouteArgs(savedStateHandle)
}

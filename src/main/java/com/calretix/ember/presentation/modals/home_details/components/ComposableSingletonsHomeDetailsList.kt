/*
 * Renders HomeDetailsList for a mock home with one user, one ownership, parking details and pet
 * policy details, together with a mock availability configuration. A remembered ready flag starts
 * false and is set to true by the EmojiCompatPreviewInit callback. Until then, only a placeholder
 * text is shown. The user and the ownership share the value group-1.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.compose.rememberNavController
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.home.Locker
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.extensions.EmojiCompatPreviewInit

internal object ComposableSingletonsHomeDetailsList {
    /**
     * The ready flag is remembered state, so it survives recomposition, and setting it to true
     * recomposes the lambda to show the list. The mock user, ownership and home are not
     * remembered, so they are rebuilt on every recomposition.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = {
        var ready by remember { mutableStateOf(false) }
        EmojiCompatPreviewInit { ready = true }
        val navController = rememberNavController()
        val homeUser = HomeUser(
            "user-1",
            "group-1",
            "Fake", "User"
        )
        val homeOwnership = createMockOwnership(
            id = "group-1",
            shares = listOf(1),
            doorCode = "1234",
            lockers = listOf(Locker("1", "4567"))
        )
        val home = createMockHome(
            users = listOf(homeUser),
            ownership = listOf(homeOwnership),
            parkingDetails = listOf("Parking detail 1", "Parking detail 2"),
            petsAllowed = true,
            petPolicyDetails = listOf("Pet policy detail 1", "Pet policy detail 2")
        )
        val bookingAvailabilityConf = createMockBookingAvailabilityConf()

        // The list needs EmojiCompat to be initialised before it can render
        if (ready) {
            // The stay and guide lists are empty, so only the home's own details, rules and pet policies
            // fill the list.
            HomeDetailsList(
                navController = navController,
                userID = homeUser.id,
                home = home,
                stays = emptyList(),
                availabilityConf = bookingAvailabilityConf,
                guides = emptyList()
            )
        } else {
            // Shown while ready is false, before the init callback has run.
            Text("Interactive mode required")
        }
    }
}

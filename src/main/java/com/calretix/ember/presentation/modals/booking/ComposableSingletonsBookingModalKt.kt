/*
 * Holds a composable lambda that renders the booking modal from mock data for preview. It builds
 * one user and one ownership under the same owner ID, attaches both to homes 1 and 2, and keys an
 * availability configuration to each of those IDs, so every listed home has a matching map entry.
 * Stays and weeks start empty.
 */
package com.calretix.ember.presentation.modals.booking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf

/**
 * The lambda is an internal var, so code in this module can replace it before it is invoked.
 */
object ComposableSingletonsBookingModalKt {
    // Preview: two mock homes that share one owner, one user and the same cleaning options.
    internal var lambda_1: @Composable () -> Unit = {
        val ownerId = "group-1"
        val userId = "user-1"
        val user = HomeUser(id = userId, groupID = ownerId, firstName = "Fake", lastName = "User")
        val ownership = createMockOwnership(ownerId, listOf(1))
        val cleaningOptions =
            listOf(
                CleaningOption(100f, CleaningOption.Type.SELF_CLEAN),
                CleaningOption(200f, CleaningOption.Type.SELF_CLEAN),
            )
        val userState =
            BookingModalState.Data(
                userID = user.id,
                homes =
                    listOf(1, 2).map { id ->
                        createMockHome(id = id, ownership = listOf(ownership), users = listOf(user), cleaningOptions = cleaningOptions)
                    },
                stays = listOf(),
                weeks = listOf(),
                availabilityConfHomeIDMap =
                    listOf(1, 2).associate { homeId ->
                        homeId to createMockBookingAvailabilityConf()
                    },
                restrictionConf = createMockRestrictionsConf(),
                validationConf = ValidationConf(),
            )
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The data goes through rememberBookingModalState, and the full-size Box pins the
            // modal to its top-start corner.
            BookingModal(state = rememberBookingModalState(data = userState))
        }
    }
}

/*
 * Renders the home screen as a preview with mock data: one mock user linked to three mock homes,
 * an availability config for each home, and no stays or access codes. A remembered ready flag
 * starts false and turns true only when the emoji initialiser calls onLoaded, and the home screen
 * is drawn only after that. The content lives in a mutable field, and getLambda_1 hands out
 * whatever that field holds.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.compose.rememberNavController

import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockUser
import com.calretix.ember.extensions.EmojiCompatPreviewInit

import kotlinx.coroutines.delay

/**
 * Singleton holding the preview lambda; the field is a var, so any code that can reach it may
 * replace the content.
 */
object ComposableSingletonsHomeScreen {
    // Preview content: the home screen is only shown once emoji support has been initialised.
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        var ready by remember { mutableStateOf(false) }
        EmojiCompatPreviewInit(onLoaded = { ready = true })
        val user = createMockUser()
        val homeUser = createMockHomeUser(user.id)
        val homes = listOf(
            createMockHome(id = 1, name = "Home 1", users = listOf(homeUser)),
            createMockHome(id = 2, name = "Home 2", users = listOf(homeUser)),
            createMockHome(id = 3, name = "Home 3", users = listOf(homeUser)),
        )
        val homeAccessCodes = emptyMap<Int, AccessCodes>()
        val stays = emptyList<Stay>()
        val bookingAvailabilityConfigs = mapOf(
            1 to createMockBookingAvailabilityConf(),
            2 to createMockBookingAvailabilityConf(),
            3 to createMockBookingAvailabilityConf(),
        )
        if (ready) {
            // Map keys 1, 2 and 3 match the mock home ids, so every home has a config; refreshData
            // only suspends for one second and changes no data.
            HomeScreen(
                navController = rememberNavController(),
                user = user,
                homes = homes,
                accessCodesMap = homeAccessCodes,
                stays = stays,
                availabilityConfMap = bookingAvailabilityConfigs,
                refreshData = { delay(1000L) }
            )
        } else {
            // Stays on screen for as long as onLoaded has not been called.
            Text(text = "Interactive mode required")
        }
    }

    /**
     * Reads the field at call time, so callers get whatever was last assigned to lambda_1.
     */
    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}

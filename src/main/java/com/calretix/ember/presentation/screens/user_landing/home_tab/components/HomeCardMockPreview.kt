/*
 * Gives the Compose design preview a home card built from debug mock home and booking availability
 * data.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome

/**
 * The function is private and takes no parameters, so Compose tooling can render it; the home's id
 * and name are fixed sample values.
 */
@Preview
@Composable
private fun HomeCardMockPreview() {
    // An empty stays list previews the card with no booked stays.
    HomeCard(
        home = createMockHome(
            id = 1,
            name = "Fake Home"
        ),
        stays = emptyList(),
        availabilityConf = createMockBookingAvailabilityConf()
    )
}

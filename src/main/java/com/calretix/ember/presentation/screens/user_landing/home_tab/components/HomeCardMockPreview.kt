package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome

@Preview
@Composable
private fun HomeCardMockPreview() {
    // An empty photos list previews the card without images; basePriceCents of 10 stands for ten
    // cents.
    HomeCard(
        home = createMockHome(
            id = 1,
            nameForSaving = "Fake Home"
        ),
        photos = emptyList(),
        bookingAvailability = createMockBookingAvailabilityConf(
            basePriceCents = 10
        )
    )
}

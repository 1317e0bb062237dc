/*
 * Renders the home card for one lazy list slot. It pairs the home at that index with its booking
 * availability and with the stays whose homeID matches it. Clicking the card navigates to that
 * home's details through the shared NavController.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.screens.user_landing.home_tab.components.HomeCard

// HOME CARD ITEM CONTENT
internal class HomeCardItem(
    private val homes: List<Home>,
    private val bookingAvailabilityMap: Map<Int, BookingAvailabilityConf>,
    private val stays: List<Stay>,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val home = homes[index]

        // A home with no entry in bookingAvailabilityMap emits nothing, neither card nor spacer,
        // so its slot renders empty. Stays are filtered again on each composition, so n stays cost
        // n comparisons per card.
        bookingAvailabilityMap[home.id]?.let { availabilityConf ->
            HomeCard(
                modifier = Modifier.padding(horizontal = 24.dp),
                home = home,
                stays = stays.filter { stay -> stay.homeID == home.id },
                availabilityConf = availabilityConf,
                onClick = NavigateToHomeDetailsAction(navController, home)
            )

            // The 24dp gap follows only cards that were drawn.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/*
 * Keeps the selected home as Compose state and works out the header image and stay counts from it
 * on every read, so they follow changes to the selection.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calretix.ember.common.calculateBookedStaysCount
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay

class StaysScreenState(
    selectedHomeID: Int? = null,
    val homes: List<Home> = emptyList(),
    val stays: List<Stay> = emptyList(),
    val availabilityConfMap: Map<Int, BookingAvailabilityConf> = emptyMap()
) {
    /**
     * Starts as the home whose id equals selectedHomeID; a null ID or an ID with no match leaves
     * it null, which stands for all homes.
     */
    var selectedHome by mutableStateOf(
        homes.firstOrNull { home ->
            selectedHomeID != null &&
                    home.id == selectedHomeID
        }
    )

    val headerImage: String? get() = selectedHome?.primaryImage
        ?: homes.firstOrNull()?.primaryImage

    var scrollOffset by mutableStateOf(1f)

    val bookedStaysCount get() = calculateBookedStaysCount(stays.filter { stay ->
        selectedHome == null ||
                stay.homeID == selectedHome!!.id
    })

    /**
     * With a home selected, this is its conf's staysAvailable, or 0 if it has no conf; with none
     * selected it sums every conf, so 3 and 5 give 8.
     */
    val availableStaysCount get() = selectedHome?.let { home ->
        availabilityConfMap[home.id]?.staysAvailable ?: 0
    } ?: availabilityConfMap.keys.sumOf { key ->
        availabilityConfMap[key]?.staysAvailable ?: 0
    }
}

package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import java.time.LocalDate

/**
 * The stay groups and the date are fixed when the state is built, so a stay checking in or out
 * today counts as current. Changing today or stays needs a new instance.
 */
data class StayHistoryListState(
    val today: LocalDate = LocalDate.now(),
    val selectedHome: Home? = null,
    val homes: List<Home> = listOf(),
    val stays: List<Stay> = listOf(),
    private val initialShowCancelled: Boolean = false,
) {
    /**
     * showCancelled is not a constructor property, so equals ignores it and copy() resets it to
     * initialShowCancelled.
     */
    var showCancelled by mutableStateOf(initialShowCancelled)

    /**
     * Home labels appear only when no home filter is set and more than one home exists.
     */
    val showHomeOnStayCards: Boolean = selectedHome == null && homes.size > 1

    /**
     * Stays that are not cancelled and where today lies between check-in and check-out
     * (both inclusive), sorted by check-in.
     */
    val currentStays: List<Stay> = this.stays
        .filter { stay ->
            stay.status != Status.CANCELLED
                && stay.checkIn <= today
                && stay.checkOut >= today
        }
        .sortedBy { stay -> stay.checkIn }

    /**
     * Stays that are not cancelled and check in after today, sorted by check-in.
     */
    val upcomingStays: List<Stay> = this.stays
        .filter { stay ->
            stay.status != Status.CANCELLED
                && stay.checkIn > today
        }
        .sortedBy { stay -> stay.checkIn }

    /**
     * Stays that are not cancelled and checked out before today, newest check-in first.
     */
    val pastStays: List<Stay> = this.stays
        .filter { stay ->
            stay.status != Status.CANCELLED
                && stay.checkOut < today
        }
        .sortedByDescending { stay -> stay.checkIn }

    /**
     * Stays in [Status.CANCELLED] status, newest check-in first.
     */
    val cancelledStays: List<Stay> = this.stays
        .filter { stay ->
            stay.status == Status.CANCELLED
        }
        .sortedByDescending { stay -> stay.checkIn }
}

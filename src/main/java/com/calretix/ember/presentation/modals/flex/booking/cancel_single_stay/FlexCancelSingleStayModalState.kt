/*
 * Holds the state of a modal that cancels one stay: the fixed inputs given at construction, plus
 * two Compose-observable fields that the UI reads and recomposes on. The step starts at the
 * confirmation step, built from the home, weeks, availability config and the stay being cancelled,
 * which is also marked as the stay being edited.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.modals.flex.booking.components.ConfirmCancellationStepState

data class FlexCancelSingleStayModalState(
    val modalState: EMModalState,
    val userID: String,
    val home: Home,
    val stay: Stay,
    val weeks: List<Week>,
    val stays: List<Stay>,
    val availabilityConfig: BookingAvailabilityConf,
) {
    /**
     * This is set once from the constructor values, so a copy() of this class starts again at
     * Confirmation instead of keeping the current step.
     */
    var step: FlexCancelSingleStayModalStep by mutableStateOf(FlexCancelSingleStayModalStep.Confirmation(
        ConfirmCancellationStepState(
            FlexHomeBookingContext(home = home, weeks = weeks, availabilityConfig = availabilityConfig, editingStayID = stay.id),
            stay = stay
        )
    ))

    var loading: Boolean by mutableStateOf(false)
}

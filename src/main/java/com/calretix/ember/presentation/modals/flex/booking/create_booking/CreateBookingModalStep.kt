/*
 * Defines the closed set of steps the create-booking modal can show, each wrapping the state for
 * that step's screen.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.StayDetailsStepState
import com.calretix.ember.presentation.modals.flex.booking.create_booking.components.SelectDatesStepState

sealed interface CreateBookingModalStep {
    data class SelectDates(val state: SelectDatesStepState): CreateBookingModalStep
    /**
     * Also holds the step it followed in prev, which may be null.
     */
    data class SelectOverlappingStayPreference(val prev: CreateBookingModalStep?, val state: OverlappingStaysStepState): CreateBookingModalStep
    data class StayDetails(val state: StayDetailsStepState): CreateBookingModalStep
}

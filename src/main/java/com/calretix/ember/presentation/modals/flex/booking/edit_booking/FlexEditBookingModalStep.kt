/*
 * Models each screen of the flex edit-booking modal as a sealed set of steps, each wrapping its
 * own state object except Error. ConfirmCancellation, SelectDates and
 * SelectOverlappingStayPreference also hold a nullable prev step, so a step can carry the one
 * before it as a chain.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking

import com.calretix.ember.presentation.modals.flex.booking.components.CancelledConfirmationStepState
import com.calretix.ember.presentation.modals.flex.booking.components.ConfirmCancellationStepState
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.SelectStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.StayDetailsStepState
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.SelectDatesStepState

/**
 * Because the interface is sealed, a when over a step can cover every case without an else branch.
 */
sealed interface FlexEditBookingModalStep {
    object Error : FlexEditBookingModalStep

    data class SelectStay(val state: SelectStaysStepState) : FlexEditBookingModalStep
    data class ConfirmCancellation(
        val prev: FlexEditBookingModalStep?,
        val state: ConfirmCancellationStepState
    ) : FlexEditBookingModalStep
    data class SelectDates(
        val prev: FlexEditBookingModalStep?,
        val state: SelectDatesStepState
    ) : FlexEditBookingModalStep
    data class SelectOverlappingStayPreference(
        val prev: FlexEditBookingModalStep?,
        val state: OverlappingStaysStepState
    ) : FlexEditBookingModalStep

    /**
     * These two result steps, like SelectStay, take no prev, so no earlier step is kept with them.
     */
    data class CancelledStayDetails(val state: CancelledConfirmationStepState) : FlexEditBookingModalStep
    data class UpdatedStayDetails(val state: StayDetailsStepState) : FlexEditBookingModalStep
}

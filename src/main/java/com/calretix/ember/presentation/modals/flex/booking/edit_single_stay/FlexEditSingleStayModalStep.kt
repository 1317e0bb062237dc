/*
 * Lists the screens the single-stay edit modal can show: date selection, a choice about
 * overlapping stays, or the updated stay details. Each screen carries its own step state.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay

import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.StayDetailsStepState
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.SelectDatesStepState

sealed interface FlexEditSingleStayModalStep {
    data class SelectDates(
        val state: SelectDatesStepState
    ) : FlexEditSingleStayModalStep

    /**
     * Unlike the other steps, this one also carries prev, a nullable reference to another step
     * value.
     */
    data class SelectOverlappingStayPreference(
        val prev: FlexEditSingleStayModalStep?,
        val state: OverlappingStaysStepState,
    ) : FlexEditSingleStayModalStep

    data class UpdatedStayDetails(
        val state: StayDetailsStepState
    ) : FlexEditSingleStayModalStep
}

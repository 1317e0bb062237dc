/*
 * Models the quick-edit modal's steps as a sealed set, so a when over a step can cover every case.
 * SelectDates and SelectOverlappingStayPreference hold a nullable previous step, chaining back to
 * earlier steps, while SelectStay and Error hold none.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_edit

import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.SelectStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.quick_edit.components.SelectDatesStepState

sealed interface FlexBookingQuickEditModalStep {
    data class SelectDates(
        val prev: FlexBookingQuickEditModalStep?,
        val state: SelectDatesStepState
    ): FlexBookingQuickEditModalStep

    data class SelectOverlappingStayPreference(
        val prev: FlexBookingQuickEditModalStep?,
        val state: OverlappingStaysStepState
    ): FlexBookingQuickEditModalStep

    data class SelectStay(
        val state: SelectStaysStepState
    ): FlexBookingQuickEditModalStep

    /**
     * error defaults to null, so an Error step may carry no cause.
     */
    data class Error(
        val error: Throwable? = null
    ): FlexBookingQuickEditModalStep
}

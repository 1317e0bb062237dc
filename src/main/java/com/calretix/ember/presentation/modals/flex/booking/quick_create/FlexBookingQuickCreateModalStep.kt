/*
 * Models the quick-create modal as a closed set of steps, each wrapping its own step state.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_create

import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.quick_create.components.SelectDatesStepState

sealed interface FlexBookingQuickCreateModalStep {
    data class SelectDates(
        val state: SelectDatesStepState
    ) : FlexBookingQuickCreateModalStep

    /**
     * Keeps the step this one follows, or null when it has none.
     */
    data class SelectOverlappingStayPreference(
        val prev: FlexBookingQuickCreateModalStep?,
        val state: OverlappingStaysStepState
    ) : FlexBookingQuickCreateModalStep
}

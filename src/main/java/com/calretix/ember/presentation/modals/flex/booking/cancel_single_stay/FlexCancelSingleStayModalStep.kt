/*
 * Models the two steps of the single-stay cancel modal as a closed set. A `when` over a step must
 * handle both Confirmation, which carries the confirm state, and Success, which carries the
 * cancelled state.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay

import com.calretix.ember.presentation.modals.flex.booking.components.CancelledConfirmationStepState
import com.calretix.ember.presentation.modals.flex.booking.components.ConfirmCancellationStepState

sealed interface FlexCancelSingleStayModalStep {
    data class Confirmation(val state: ConfirmCancellationStepState) : FlexCancelSingleStayModalStep
    data class Success(val state: CancelledConfirmationStepState) : FlexCancelSingleStayModalStep
}

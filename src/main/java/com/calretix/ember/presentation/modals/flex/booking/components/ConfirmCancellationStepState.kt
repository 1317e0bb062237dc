/*
 * Holds the booking context and the stay that the cancellation confirmation step reads together.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.stay.Stay

data class ConfirmCancellationStepState(
    val context: FlexHomeBookingContext,
    val stay: Stay
)

/*
 * Separate contract a booking step can also implement to supply extra composable views.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.runtime.Composable

interface BookingModalStepWithAdditionalViews {
    @Composable
    fun StepAdditionalViews()
}

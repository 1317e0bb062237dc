/*
 * Separate contract a booking step can also implement to supply its own bottom bar.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.runtime.Composable

interface BookingModalStepWithBottomBar {
    @Composable
    fun StepBottomBar()
}

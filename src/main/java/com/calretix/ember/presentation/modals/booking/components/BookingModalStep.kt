/*
 * Contract for a booking modal step that draws its body inside the host's padding.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

interface BookingModalStep {
    @Composable
    fun StepContent(paddingValues: PaddingValues)
}

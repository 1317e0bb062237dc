package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsStaysDetailsSectionRow {
    /**
     * Passes a booked count of 5, which is larger than the available count of 4.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = {
        StaysDetailsSectionRow(
            availableStaysCount = 4,
            bookedStaysCount = 5
        )
    }
}

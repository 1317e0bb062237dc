package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$StaysDetailsSectionRowKt` {
    /**
     * Passes an activeStays of 5, which is larger than the coveredStays of 4.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = {
        StaysDetailsSectionRow(
            coveredStays = 4,
            activeStays = 5
        )
    }
}

package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.runtime.Composable
import com.calretix.ember.debug.createMockHome

// File: ComposableSingletonsHomeDetailsHeader.kt
internal object `ComposableSingletons$HomeDetailsHeaderKt` {
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = homeDetailsHeaderLambda1

    /**
     * Renders the header with a mock home from the debug helpers, so it needs no real data.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_2`: @Composable () -> Unit = {
        HomeDetailsHeader(
            home = createMockHome(),
        )
    }
}

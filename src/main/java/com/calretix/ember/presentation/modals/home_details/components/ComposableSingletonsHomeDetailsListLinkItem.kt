/*
 * Holds one composable that renders HomeDetailsListLinkItem with only its text set.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeDetailsListLinkItem {
    /**
     * Any other parameters of the item fall back to their defaults.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = {
        HomeDetailsListLinkItem(
            text = "Home guide and policies",
        )
    }
}

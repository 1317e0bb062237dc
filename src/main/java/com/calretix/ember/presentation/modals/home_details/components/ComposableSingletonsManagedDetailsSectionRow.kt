/*
 * Holds one composable that renders ManagedDetailsSectionRow with no arguments, so it uses its
 * default parameters.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsManagedDetailsSectionRow {
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = {
        ManagedDetailsSectionRow()
    }
}

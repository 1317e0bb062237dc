/*
 * Holds one composable that renders ParkingDetailsSectionRow with two details: one short and one
 * long.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsParkingDetailsSectionRow {
    /**
     * Because the second detail is much longer than the first, a narrow row shows a single-line
     * entry next to a wrapped one.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = {
        ParkingDetailsSectionRow(
            details = listOf(
                "Example detail",
                "Longer example which should have to wrap the text to the next line because it is a lot longer than the other detail"
            )
        )
    }
}

/*
 * Holds one composable that renders PetPolicyComponent with a short detail and a long detail.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPetPolicyComponent {
    /**
     * The long detail lets the component's wrapping of multi-line text be seen next to a one-line
     * entry.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = {
        PetPolicyComponent(
            details = listOf(
                "Example detail",
                "Longer example which should have to wrap the text to the next line because it is a lot longer than the other detail"
            )
        )
    }
}

package com.calretix.ember.presentation.screens.contact_information

import androidx.compose.runtime.Composable
import com.calretix.ember.debug.createMockUser

/**
 * Holds shared composable lambdas; lambda-1 renders the screen from a mock user, not app state.
 */
internal object ComposableSingletonsContactInformationScreenKt {
    // Shows the contact information screen for a mock user.
    val `lambda-1`: @Composable () -> Unit = {
        ContactInformationScreen(
            state = rememberContactInformationScreenState(createMockUser()),
        )
    }
}

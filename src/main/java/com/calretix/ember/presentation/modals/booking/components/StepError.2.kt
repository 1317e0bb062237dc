package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Sample strings used only by the preview below.
 */
private const val TITLE = "Oops, something went wrong"

private const val DESC = "Something has gone wrong on our end. Please try again."

@Preview
@Composable
private fun StepError_Preview() {
    // The theme wrapper lets the preview pick up the app's colours and typography.
    EmberTheme {
        StepError(
            spacing = SpacingTokens(),
            title = TITLE,
            description = DESC,
            actionText = "Retry",
            onActionClick = {}
        )
    }
}

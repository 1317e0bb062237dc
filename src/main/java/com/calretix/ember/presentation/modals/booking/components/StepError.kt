/*
 * Shows the booking modal's error step by filling the shared step scaffold with an error icon
 * header and a title, spacer and message. It holds no state and offers no actions of its own.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.presentation.ui.theme.EmberTheme

class StepError : BookingModalStep {

    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        // The header puts a 48dp-wide empty box before the icon. contentPadding is passed straight
        // through to the scaffold.
        StepScaffold(
            header = {
                Box(modifier = Modifier.width(48.dp))
                StepErrorIcon()
            },
            contentPadding = contentPadding,
        ) {
            // Each item block adds one entry, shown in order: title, spacer, message.
            item {
                StepErrorTitle()
            }
            item {
                ErrorSpacer()
            }
            item {
                ErrorMessage()
            }
        }
    }

}

private const val TITLE = "Oops, something went wrong"

private const val DESC = "Something has gone wrong on our end. Please try again."

@Preview
@Composable
private fun StepError_Preview() {
    EmberTheme {
        // Renders the step through PreviewStepScaffold inside the app theme.
        PreviewStepScaffold(StepError())
    }
}

/*
 * Shows StepError, called with no arguments, in the Compose tooling preview.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun StepErrorPreview() {
    StepError()
}

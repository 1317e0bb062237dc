package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * This step takes no state or callbacks, so it always renders the same content.
 */
class StepError : BookingModalStep {

    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        StepScaffold(
            topBarActions = {
                Box(modifier = Modifier.width(48.dp))
            },
            contentPadding = contentPadding,
        ) {
            // All three text items are centre-aligned.
            item {
                Title3(
                    text = "",
                    textAlign = TextAlign.Center,
                )
            }
            item {
                Body(text = "", textAlign = TextAlign.Center)
            }
            item {
                Body(text = "", textAlign = TextAlign.Center)
            }
        }
    }

}

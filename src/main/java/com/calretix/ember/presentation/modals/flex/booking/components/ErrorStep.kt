/*
 * Draws a centered error panel with a tinted alert icon, a fixed retry message and a Close button,
 * laid out in one column with 24 dp padding and 24 dp gaps between items. The texts come from
 * private extension properties on String's companion, and closing is left to the caller's
 * callback.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun ErrorStep(
    modifier: Modifier = Modifier,
    closeOnClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EMIcon.alert.View(
            modifier = Modifier
                .size(80.dp),
            tint = error200
        )

        Text(
            text = String.desc,
            style = typography.body1,
            color = grey700,
            textAlign = TextAlign.Center
        )

        // The lambda passes the click to closeOnClick only when it is set, so with the default
        // null the button still shows but a tap does nothing.
        EMButton(
            text = String.closeBtn,
            onClick = { closeOnClick?.invoke() }
        )
    }
}

/**
 * Getter-backed, so the literal is returned on each read instead of being stored; being private,
 * it is visible only within this file.
 */
private val String.Companion.desc
    get() = "An error occurred, please try again."

private val String.Companion.closeBtn
    get() = "Close"

@Preview
@Composable
fun FlexBookingModalErrorStep_Preview() {
    EmberTheme {
        // Called with all defaults, so the preview shows the unpadded caller modifier plus 24 dp
        // and a Close button with no action.
        ErrorStep()
    }
}

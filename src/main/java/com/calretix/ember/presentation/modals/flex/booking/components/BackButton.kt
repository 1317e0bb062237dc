/*
 * Provides a flat, text-styled back button for the flex booking modals, with a grey left arrow
 * followed by a grey label. The default label comes from an extension on String's companion, so
 * callers can reuse it.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * Because this is declared on String.Companion, it is called as
 * String.getDefaultFlexBookingModalBackButton() and returns a fixed label.
 */
fun String.Companion.getDefaultFlexBookingModalBackButton(): String = "Back to weeks"

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    text: String = String.getDefaultFlexBookingModalBackButton(),
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp
        ),
        colors = ButtonDefaults.textButtonColors()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EMIcon.arrowLeft.View(
                modifier = Modifier.size(24.dp),
                tint = grey500
            )

            Text(
                modifier = Modifier.offset(y = 2.dp),
                text = text,
                color = grey500,
                style = typography.body2
            )
        }
    }
}

/*
 * Gives a Material ButtonElevation of zero in every state, so buttons show no shadow or lift when
 * pressed, hovered, focused or disabled.
 */
package com.calretix.ember.extensions

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun zeroButtonElevation(): ButtonElevation {
    return ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp,
        disabledElevation = 0.dp
    )
}

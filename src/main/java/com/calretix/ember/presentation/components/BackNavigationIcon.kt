/*
 * Draws a 24dp left-arrow icon button that runs onClick when tapped while enabled. By default its
 * tint is the surrounding content colour at the surrounding content alpha. The BackHandler wraps
 * the same callback but is registered disabled, so in practice only taps on the button invoke it.
 */
package com.calretix.ember.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.ember.R

/**
 * Fixed English text read by screen readers as the icon's description; it does not come from
 * string resources.
 */
private const val BACK_BTN_ICON_ACC_LAB = "Back icon"

@Composable
fun BackNavigationIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    onClick: () -> Unit,
) {
    // Registered disabled, so system back presses are not intercepted here.
    BackHandler(false) {
        // Repeats the button's enabled check, so the handler would not fire for a disabled button
        // if it were ever switched on.
        if(enabled) {
            onClick()
        }
    }
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_arrow_left),
            tint = tint,
            contentDescription = BACK_BTN_ICON_ACC_LAB
        )
    }
}

/*
 * Renders a white, rounded, raised card holding a pair of side-by-side buttons, one outlined and
 * one in the default style. Each button takes its label, loading flag, enabled flag and optional
 * click handler from its own group of parameters.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

/**
 * A null click handler leaves the button enabled but makes a tap do nothing, because each onClick
 * calls it only through a safe call.
 */
@Composable
fun HighlightActionButtons(
    modifier: Modifier = Modifier,
    primaryText: String,
    primaryLoading: Boolean = false,
    primaryEnabled: Boolean = true,
    primaryOnClick: (() -> Unit)? = null,
    secondaryText: String,
    secondaryLoading: Boolean = false,
    secondaryEnabled: Boolean = true,
    secondaryOnClick: (() -> Unit)? = null,
) {
    // The 8dp padding is added outside the caller's modifier, so it sits around the card rather
    // than inside it.
    Card(
        modifier = modifier.padding(8.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = white,
        elevation = 20.dp,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Both buttons reuse this weight(1f) modifier, so they split the row's width equally
            // after the 16dp gap.
            val primaryModifier = Modifier
                .weight(1f)

            // The secondary button comes first, so it sits on the left. Its white fill, primary500
            // text, primary100 border and zero elevation make it an outlined button.
            EMButton(
                onClick = { secondaryOnClick?.invoke() },
                enabled = secondaryEnabled,
                text = secondaryText,
                loading = secondaryLoading,
                modifier = primaryModifier,
                elevation = zeroButtonElevation(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = white,
                    contentColor = primary500,
                ),
                border = BorderStroke(1.dp, primary100),
            )

            // The primary button passes no colors, elevation or border, so it keeps EMButton's own
            // styling.
            EMButton(
                onClick = { primaryOnClick?.invoke() },
                enabled = primaryEnabled,
                text = primaryText,
                loading = primaryLoading,
                modifier = primaryModifier,
            )
        }
    }
}

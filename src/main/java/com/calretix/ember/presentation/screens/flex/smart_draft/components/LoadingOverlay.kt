/*
 * Draws a 95%-opaque white layer over the whole area its parent allows, with a tinted icon and an
 * optional message centered on it. Unlike FinishedPrompt, it takes no modifier parameter, so its
 * size and placement come entirely from fillMaxSize and the parent. The message is shown only when
 * one is passed, and the same icon, size and tint as the completion prompt are reused.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

@Composable
fun LoadingOverlay(
    msg: String?
) {
    // The alpha of .95 lets content underneath show through faintly. The chain starts from a fresh
    // Modifier, so callers cannot resize or offset the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                enabled = false,
                onClick = { }
            )
            .background(
                color = white.copy(alpha = .95f)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only horizontal padding is applied, so long messages wrap 24dp from each side. Vertical
        // centering comes from the enclosing Box, not from this Column.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp
                ),
            verticalArrangement = Arrangement.spacedBy(
                16.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EMIcon.shorthand.View(
                modifier = Modifier.size(74.dp),
                tint = primary500
            )

            // When msg is null, no Text is composed and the Column holds only the icon, so no 16dp
            // spacing gap is added below it.
            msg?.let {
                Text(
                    text = it,
                    style = typography.body1,
                    color = grey500,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

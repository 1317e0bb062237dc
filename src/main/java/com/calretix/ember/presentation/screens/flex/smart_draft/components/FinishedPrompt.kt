/*
 * Renders a centered completion state that fills its parent: a tinted icon stacked above a
 * two-line congratulation message. A Box supplies the centering and the 24dp inset, and a Column
 * inside it stacks the icon and text with fixed spacing.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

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
import androidx.compose.ui.unit.sp

import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun FinishedPrompt(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so callers can add their own constraints, but fillMaxSize
    // and then padding are always appended. That keeps the content at least 24dp inside whatever
    // area the box fills.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                16.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EMIcon.shorthand.View(
                modifier = Modifier.size(74.dp),
                tint = primary500
            )

            // The explicit 22sp lineHeight overrides body1's own value, fixing the gap between the
            // two lines created by the newline.
            Text(
                text = String.finishedPrompt,
                style = typography.body1,
                color = grey500,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        }
    }
}

/**
 * The private extension on String.Companion keeps this text visible only inside this file. The
 * embedded newline always splits the message into two centered lines, whatever the available
 * width.
 */
private val String.Companion.finishedPrompt: String
    get() = "Congratulations!\nYou’ve picked all your weeks!"

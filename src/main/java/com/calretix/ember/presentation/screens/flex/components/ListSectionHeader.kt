/*
 * Renders a label as full-width, centered, bold grey text on a nearly opaque white strip. The
 * caller's modifier is applied before the width, background and padding.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

@Composable
fun ListSectionHeader(
    modifier: Modifier = Modifier,
    text: String
) {
    // The background comes before the padding, so the 0.95 alpha white also fills the 8 dp
    // padding. The caller's modifier comes first, so its settings wrap outside these.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .background(white.copy(alpha = 0.95f))
            .padding(8.dp),
        text = text, color = grey500, fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = typography.body1
    )
}

package com.calretix.ember.presentation.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.calretix.ember.presentation.ui.theme.typography

/**
 * Body text in the theme's body1 style; a given fontWeight replaces the style's weight.
 */
@Composable
fun TextBodyMedium(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null
) {
    Text(
        text = text,
        modifier = modifier,
        fontWeight = fontWeight,
        style = typography.body1
    )
}

package com.calretix.ember.presentation.components

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An icon button's touch target that draws nothing, for a tappable spot such as a text field's
 * trailing icon.
 */
@Composable
fun EMInvisibleIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick, modifier = modifier) {}
}

package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A back arrow button for a top bar's actions; the same button as BackNavigationIcon.
 */
@Composable
fun EMBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    BackNavigationIcon(modifier = modifier, onClick = onClick)
}

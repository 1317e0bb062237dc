package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The back arrow for EMTopBar's navigationIcon slot; the same button as BackNavigationIcon.
 */
@Composable
fun EMTopBarNavIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    BackNavigationIcon(modifier = modifier, onClick = onClick)
}

package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A popup menu shown while expanded; a tap outside it calls onDismissRequest, and closing it is
 * left to the caller.
 */
@Composable
fun EMDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        content = content
    )
}

/**
 * One row of an EMDropdownMenu.
 */
@Composable
fun EMDropdownMenuItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    DropdownMenuItem(
        onClick = onClick,
        modifier = modifier,
        content = content
    )
}

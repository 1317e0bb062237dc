/*
 * Renders the back icon and wires its click to the optional callback.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calretix.ember.presentation.components.BackNavigationIcon

@Composable
internal fun ImpersonationScreenBackNavigation(backOnClick: (() -> Unit)?) {
    // Keyed on backOnClick, so the wrapper stays the same object across recompositions.
    BackNavigationIcon(onClick = remember(backOnClick) { ImpersonationScreenBackClick(backOnClick) })
}

/*
 * Shows a header that is always visible above a body that animates in and out as expanded changes,
 * all centred horizontally in one column. The caller owns the expanded state and any toggling.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BaseAccordionView(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    header: @Composable () -> Unit,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        header()

        // After its exit animation ends, the body leaves composition. The body runs in
        // AnimatedVisibilityScope, so it can add its own enter and exit animations.
        AnimatedVisibility(
            visible = expanded,
            content = content
        )
    }
}

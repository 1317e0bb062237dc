/*
 * Draws a 3 dp wide, full-height bar in the theme's primary color, shown or hidden with
 * AnimatedVisibility's default animation as active changes, while the caller's modifier places it.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CategoryActiveEdge(
    modifier: Modifier,
    active: Boolean
) {
    AnimatedVisibility(
        active,
        modifier
    ) {
        Box(
            Modifier
                .fillMaxHeight()
                .width(3.dp)
                .background(
                    MaterialTheme.colorScheme.primary,
                    RoundedCornerShape(50)
                )
        )
    }
}

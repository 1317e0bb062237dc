/*
 * Sample composable showing the image top bar with a mock home's primary image.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.runtime.Composable
import com.calretix.ember.debug.createMockHome

internal val homeImageTopBarLambda1: @Composable (() -> Unit) = {
    HomeImageTopBar(
        title = "Example Title",
        backgroundImageURL = createMockHome().primaryImage
    )
}

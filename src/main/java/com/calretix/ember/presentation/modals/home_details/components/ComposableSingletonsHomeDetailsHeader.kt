/*
 * Holds two composable lambdas as shared values. One draws the map icon sized to fill its
 * container, and the other renders HomeDetailsHeader for a mock home made by createMockHome.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.calretix.ember.R
import com.calretix.ember.debug.createMockHome

// File: ComposableSingletonsHomeDetailsHeader.kt
/** The map button's icon in [HomeDetailsHeader]. */
private val homeDetailsHeaderLambda1: @Composable () -> Unit = {
    Image(
        ImageVector.vectorResource(R.drawable.map),
        contentDescription = MAP_ICON_ACC,
        modifier = Modifier.fillMaxSize(),
    )
}

internal object ComposableSingletonsHomeDetailsHeader {
    /**
     * lambda_1 is given the file-level map icon lambda, so this field and that private value are
     * the same instance.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_1`: @Composable () -> Unit = homeDetailsHeaderLambda1

    /**
     * Only the home argument is passed, so any other HomeDetailsHeader parameters must take their
     * defaults.
     */
    @Suppress("NonSkippableComposable", "UnusedReceiverParameter")
    internal val `lambda_2`: @Composable () -> Unit = {
        HomeDetailsHeader(
            home = createMockHome(),
        )
    }
}

/*
 * Holds one shared composable lambda that renders ErrorStep with no arguments, so every use reuses
 * the same instance.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsErrorStepKt {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(1803952669, false) @Composable {
        ErrorStep()
    } as @Composable () -> Unit
}

/*
 * Keeps one shared content lambda for the flex booking modal scaffold. It is typed as an extension
 * on FlexBookingModalScaffoldScope taking any value, and it ignores both that receiver and the
 * value.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFlexBookingModalScaffoldKt {
    // Empty content slot; renders nothing.
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable FlexBookingModalScaffoldScope.(Any?) -> Unit =
        composableLambdaInstance(1678684852, false) @Composable { _: FlexBookingModalScaffoldScope, _: Any? ->
        } as @Composable FlexBookingModalScaffoldScope.(Any?) -> Unit
}

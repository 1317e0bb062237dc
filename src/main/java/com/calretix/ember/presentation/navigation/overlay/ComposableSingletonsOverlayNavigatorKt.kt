/*
 * Holds one shared composable lambda that takes a back stack entry, a DestinationState and a
 * callback accepting a DestinationState, ignores all three and draws nothing. As an object field
 * it is created once, and the same instance is reused wherever it is referenced.
 */
package com.calretix.ember.presentation.navigation.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

import kotlin.Unit

internal object ComposableSingletonsOverlayNavigatorKt {
    // Default destination content that renders nothing
    val lambda_1: Function5<NavBackStackEntry, OverlayNavigator.Destination.DestinationState, (OverlayNavigator.Destination.DestinationState) -> Unit, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -18303674,
            tracked = false,
            block = @Composable { _: NavBackStackEntry,
                                  _: OverlayNavigator.Destination.DestinationState,
                                  _: (OverlayNavigator.Destination.DestinationState) -> Unit ->
            },
        ) as Function5<NavBackStackEntry, OverlayNavigator.Destination.DestinationState, (OverlayNavigator.Destination.DestinationState) -> Unit, Composer, Int, Unit>
}

/*
 * Bridges an overlay navigation destination and a Material modal bottom sheet. The overlay's
 * target status drives the sheet's animations, while the sheet's position changes are mapped back
 * to a status and reported through the callback. overlayModalBottomSheet builds the sheet state,
 * blocks moves to Hidden unless canDismiss allows them, links the two states, and hands the
 * content a wrapper for reading and changing canDismiss.
 */
package com.calretix.ember.presentation.navigation.overlay

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder

import com.calretix.ember.presentation.navigation.overlay.OverlayNavigator.Destination.Status
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Keeps the bottom sheet state and the overlay destination state in sync: the overlay's
 * target status drives the sheet, and sheet movements are reported back once it has been shown.
 */
@Composable
public fun ModalBottomSheetState.LinkOverlayState(
    overlayState: OverlayNavigator.Destination.DestinationState,
    onStateUpdate: (newOverlayState: OverlayNavigator.Destination.DestinationState) -> Unit,
) {
    // Stays false until the sheet first settles visible, so the initial Hidden/Hidden pair is not
    // reported as HIDDEN before the sheet has ever opened.
    var hasShown by remember { mutableStateOf(false) }

    // Restarts only when the target status changes, and a new key cancels a show or hide animation
    // that is still running; any other status leaves the sheet alone.
    LaunchedEffect(overlayState.targetStatus) {
        when (overlayState.targetStatus) {
            Status.HIDDEN, Status.HIDING -> hide()
            Status.VISIBLE, Status.SHOWING -> show()
            else -> Unit
        }
    }

    // Maps the sheet's current and target values to a status: current Hidden with target Expanded
    // gives SHOWING, and an expanded sheet whose target is Hidden gives HIDING.
    LaunchedEffect(currentValue, targetValue) {
        val status =
            if (currentValue == ModalBottomSheetValue.Hidden)
                if (targetValue == ModalBottomSheetValue.Hidden) {
                    Status.HIDDEN
                } else {
                    Status.SHOWING
                }
            else {
                if (targetValue == ModalBottomSheetValue.Hidden) {
                    Status.HIDING
                } else {
                    Status.VISIBLE
                }
            }

        if (!hasShown && status == Status.VISIBLE) {
            hasShown = true
        }

        if (hasShown) {
            onStateUpdate(overlayState.copy(currentStatus = status))
        }
    }
}

/**
 * Registers an overlay destination whose content is shown in a modal bottom sheet.
 * The sheet can only be dismissed while the overlay state allows it.
 */
public fun NavGraphBuilder.overlayModalBottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    modal: @Composable (NavBackStackEntry, OverlayModalBottomSheetState) -> Unit,
) {
    overlay(
        route,
        arguments,
        deepLinks,
    ) { modalBackStackEntry, overlayState, onStateUpdate ->
        val canDismissState = rememberUpdatedState(overlayState.canDismiss)
        // Rejects any move to Hidden while canDismiss is false; the updated-state holder lets the
        // remembered lambda read the latest flag without being rebuilt.
        val state = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange = remember(canDismissState) {
                { req: ModalBottomSheetValue -> req != ModalBottomSheetValue.Hidden || canDismissState.value }
            },
        )
        state.LinkOverlayState(overlayState, onStateUpdate)

        // The content gets the current canDismiss and a setter that reports a copy of the overlay
        // state carrying the new flag.
        modal(
            modalBackStackEntry,
            OverlayModalBottomSheetState(
                canDismissState.value,
                state,
                remember(onStateUpdate, overlayState) {
                    { newCanDismiss: Boolean ->
                        onStateUpdate(overlayState.copy(canDismiss = newCanDismiss))
                    }
                },
            ),
        )
    }
}

@Preview
@Composable
private fun OverlayModalBottomSheet_Preview() {
    EmberTheme {

    }
}

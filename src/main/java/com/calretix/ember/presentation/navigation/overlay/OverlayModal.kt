package com.calretix.ember.presentation.navigation.overlay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState

/**
 * EM version of `overlay` that provides an [EMModalState] linked to the overlay state.
 *
 * @param route route for the destination
 * @param arguments list of arguments to associate with destination
 * @param deepLinks list of deep links to associate with the destination
 * @param skipHalfExpanded set to true if you want the sheet to skip [ModalBottomSheetValue.HalfExpanded]
 * @param modal the modal to use
 */
fun NavGraphBuilder.overlayUsingModalState(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    skipHalfExpanded: Boolean = true,
    modal: @Composable (
        backStackEntry: NavBackStackEntry,
        modal: EMModalState,
    ) -> Unit,
) =
    overlay(route, arguments, deepLinks) { backStackEntry, destinationState, overlayInteractionSource ->
        val emModalState = rememberEMModalState(
            destinationState.canDismiss,
            value = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = skipHalfExpanded,
        )
        // The sheet state is linked to this destination's state and its update callback before the
        // caller's content runs, so the content receives a modal state already tied to the
        // overlay.
        emModalState.sheetState.LinkOverlayState(destinationState, overlayInteractionSource)
        // The caller gets the same EMModalState that was just linked. A separately remembered
        // state would not follow the overlay status.
        modal(backStackEntry, emModalState)
    }

/**
 * EM implementation of a modal with an optional drag indicator, background content and BottomBar.
 *
 * @param route route for the destination
 * @param arguments list of arguments to associate with destination
 * @param deepLinks list of deep links to associate with the destination
 * @param showDragIndicator true to show sheet drag indicator
 * @param backgroundContent Optional content that will be displayed behind the modal
 * @param bottomBarContent Optional content to fill the EMModal bottomBar
 * @param sheetContent the content of the modal
 */
fun NavGraphBuilder.modal(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    showDragIndicator: Boolean = true,
    backgroundContent: (@Composable (backstackEntry: NavBackStackEntry) -> Unit)? = null,
    bottomBarContent: (@Composable (backstackEntry: NavBackStackEntry) -> Unit)? = null,
    sheetContent: @Composable ColumnScope.(backstackEntry: NavBackStackEntry, paddingValues: PaddingValues) -> Unit,
) =
    overlayUsingModalState(route, arguments, deepLinks) { backStackEntry, emModalState ->
        EMModal(
            state = emModalState,
            showDragIndicator = showDragIndicator,
            backgroundContent = { backgroundContent?.invoke(backStackEntry) },
            bottomBarContent = { bottomBarContent?.invoke(backStackEntry) }
            ) {
                // The padding comes from EMModal and is passed through unchanged with the back
                // stack entry. The sheet content decides how to apply it.
                sheetContent(backStackEntry, it)
        }
    }

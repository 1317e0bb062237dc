/*
 * Shows a Material bottom sheet that can be blocked from hiding, with an optional bottom bar that
 * slides in over it. rememberEMModalState gathers the dismiss flag, the bar flag, the content
 * padding and the sheet state into one EMModalState. EMModal reads that state to drive
 * ModalBottomSheetLayout. It also measures the bottom bar and writes the bar's height back into
 * the state, and the sheet content receives that height as padding.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberEMModalState(
    canDismiss: Boolean = true,
    showBottomBar: Boolean = true,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    skipHalfExpanded: Boolean = true,
): EMModalState {
    // Keyed on the argument, so a changed showBottomBar or canDismiss makes a new holder, which
    // also rebuilds the EMModalState through the keys below.
    val showBottomBarState = remember(showBottomBar) { mutableStateOf(showBottomBar) }
    val canDismissState = remember(canDismiss) { mutableStateOf(canDismiss) }
    // Not keyed: the padding is zero until the bottom bar is first measured.
    val contentPaddingState = remember { mutableStateOf(PaddingValues()) }
    // Hiding the sheet is only allowed while dismissing is enabled. The latest holder is read, so
    // a new canDismiss argument keeps the same sheet state.
    val currentCanDismissState = rememberUpdatedState(canDismissState)
    // Remembered once, so the sheet always gets the same lambda. It allows every move except one
    // to Hidden while the current flag is false. For example, with canDismiss false, a swipe down
    // that targets Hidden returns false and the sheet stays open.
    val confirmValueChange = remember {
        { it: ModalBottomSheetValue ->
            if (it != ModalBottomSheetValue.Hidden || currentCanDismissState.value.value) {
                true
            } else {
                false
            }
        }
    }

    // By default the sheet starts Expanded, and skipHalfExpanded leaves only Expanded and Hidden
    // as resting states.
    val sheetState = rememberModalBottomSheetState(
        value,
        confirmValueChange = confirmValueChange,
        skipHalfExpanded = skipHalfExpanded,
    )
    // A new EMModalState is made only when one of the four holders is replaced.
    return remember(canDismissState, showBottomBarState, contentPaddingState, sheetState) {
        EMModalState(
            canDismissState,
            showBottomBarState,
            contentPaddingState,
            sheetState,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EMModal(
    state: EMModalState = rememberEMModalState(),
    showDragIndicator: Boolean = true,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    backgroundContent: (@Composable () -> Unit)? = null,
    bottomBarContent: (@Composable BoxScope.() -> Unit)? = null,
    sheetContent: @Composable ColumnScope.(PaddingValues) -> Unit,
) {
    // Wrapping in a Box lets the bottom bar align to the bottom and draw above the sheet layout.
    Box {
        ModalBottomSheetLayout(
            sheetState = state.sheetState,
            sheetContent = {
                if (showDragIndicator) {
                    // A 24 dp full-width strip centres the indicator above the caller's content.
                    Box(
                        modifier = Modifier
                            .height(24.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        ModalDragIndicator(Modifier)
                    }
                }
                sheetContent(state.contentPadding)
            },
            sheetShape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp),
            sheetBackgroundColor = sheetBackgroundColor,
            scrimColor = scrimColor,
        ) {
            // Drawn behind the sheet and its scrim; when null, the area is empty.
            backgroundContent?.invoke()
        }
        if (bottomBarContent != null) {
            // The bar shows only while the status is not a hiding one and showBottomBar is true.
            // Sliding by its own full height moves it fully off the bottom edge.
            AnimatedVisibility(
                visible = !EMModalState.Status.hidingStatuses.contains(state.status) && state.showBottomBar,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }),
            ) {
                val density = LocalDensity.current
                // The sheet content is padded by the height of the bottom bar
                Box(
                    modifier = Modifier.onSizeChanged {
                        // The height is converted from pixels with the current density, for
                        // example 168 px at density 3 gives 56 dp.
                        state.contentPadding = PaddingValues(bottom = with(density) { it.height.toDp() })
                    },
                ) {
                    bottomBarContent()
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EMModal_Preview() {
    // Uses the default state, so the preview shows an expanded, dismissable sheet with an empty
    // body and no bottom bar.
    EmberTheme {
        EMModal(
            backgroundContent = {
                Box(modifier = Modifier.size(4000.dp))
            },
            sheetContent = {
            },
        )
    }
}

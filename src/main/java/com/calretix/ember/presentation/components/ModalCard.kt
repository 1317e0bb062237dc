/*
 * Shows caller-supplied card content in a Material bottom sheet that sits over a caller-supplied
 * background. The card sits inside a lazy column, and an optional flag limits that column's
 * height. The sheet state is built from the initial value and held by the remembered scaffold
 * state. Sheet gestures are turned off, so dragging never moves the sheet between peek and
 * expanded.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ModalCard(
    background: @Composable () -> Unit,
    card: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    sheetPeekHeight: Dp = 100.dp,
    sheetInitialValue: BottomSheetValue = BottomSheetValue.Expanded,
    homeDetailCard: Boolean = false,
) {
    val scaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = BottomSheetState(sheetInitialValue, LocalDensity.current),
        )
    return BottomSheetScaffold(
        sheetContent = {
            LazyColumn(
                modifier =
                    if (homeDetailCard) {
                        // With homeDetailCard set, the list takes at most 85% of the height it is
                        // offered, for example 680 px of 800 px.
                        Modifier.fillMaxHeight(0.85f)
                    } else {
                        Modifier
                    },
            ) {
                // The whole card is a single lazy item, so it is composed as one block and not
                // split into separate rows.
                item { card() }
            }
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape =
            RoundedCornerShape(
                topStart = 30.dp,
                topEnd = 30.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            ),
        sheetPeekHeight = sheetPeekHeight,
    ) {
        background()
    }
}

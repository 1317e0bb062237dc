/*
 * Draws one day button at a fixed size, handing it its own state plus the states of its left and
 * right neighbors, either of which may be null.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun LinkedDayButtonsContent(
    daySize: Dp,
    state: DayButtonState,
    leftNeighborState: DayButtonState?,
    rightNeighborState: DayButtonState?
) {
    // The neighbor states are passed by position after state, so their order must match
    // DayButton's parameters.
    DayButton(
        modifier = Modifier.size(daySize),
        state = state,
        leftNeighborState,
        rightNeighborState
    )
}

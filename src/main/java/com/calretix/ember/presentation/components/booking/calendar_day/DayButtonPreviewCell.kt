/*
 * Returns a cell renderer that draws one DayButton at a fixed daySize square, passing the given
 * state and the optional neighbouring states through as prev and next.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun DayButtonPreviewCell(
    daySize: Dp
): @Composable (
    state: DayButtonState,
    previousState: DayButtonState?,
    nextState: DayButtonState?
) -> Unit {
    return { state, previousState, nextState ->
        DayButton(
            modifier = Modifier.size(daySize),
            state = state,
            prev = previousState,
            next = nextState
        )
    }
}

/*
 * Adapts DayButton to the three-state content lambda that LinkDayButtons takes. Each call draws
 * one button at the fixed daySize from its own state and its nullable previous and next states.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class LinkedDayButtonContent(
    private val daySize: Dp
) : @Composable (DayButtonState, DayButtonState?, DayButtonState?) -> Unit {

    @Composable
    override fun invoke(state: DayButtonState, previous: DayButtonState?, next: DayButtonState?) {
        DayButton(
            Modifier.size(daySize),
            state,
            previous,
            next,
        )
    }

}

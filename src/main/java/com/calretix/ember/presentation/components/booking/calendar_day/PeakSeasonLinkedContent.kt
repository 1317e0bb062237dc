/*
 * Content lambda for peak-season rows. It draws exactly what LinkedDayButtonContent draws, passing
 * the current, previous and next states to a DayButton sized to daySize.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class PeakSeasonLinkedContent(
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

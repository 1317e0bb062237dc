/*
 * Lays out a list of day states as linked buttons: LinkDayButtons hands each state over with its
 * left and right neighbors, and each one is drawn at daySize.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
internal fun RowScope.LinkedDayButtonsRowContent(
    states: List<DayButtonState>,
    daySize: Dp
) {
    states.LinkDayButtons { state, leftNeighborState, rightNeighborState ->
        LinkedDayButtonsContent(daySize, state, leftNeighborState, rightNeighborState)
    }
}

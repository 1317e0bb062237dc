/*
 * Wraps the linked-days preview in the caller-supplied row composable. The inner preview lambda is
 * a RowScope extension and is invoked with that row's receiver, so its buttons are placed in that
 * row.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import java.time.LocalDate

@Composable
fun DayButtonRowPreview(
    row: @Composable (content: @Composable RowScope.() -> Unit) -> Unit,
    todayDate: LocalDate,
    deletionHighlight: MutableState<Boolean>,
    daySize: Dp
): @Composable RowScope.() -> Unit {
    return { row { LinkedDayButtonsPreview(
        todayDate = todayDate,
        deletionHighlight = deletionHighlight,
        daySize = daySize
    )() } }
}

/*
 * Passes a ThreeDayButtonRow, built from todayDate, the shared highlight state and daySize, to the
 * caller's row wrapper. The wrapper controls the layout and ThreeDayButtonRow supplies the
 * buttons.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import java.time.LocalDate

internal class RowWithTodayButtons(
    private val row: @Composable (rowScope: @Composable RowScope.() -> Unit) -> Unit,
    private val todayDate: LocalDate,
    private val deletionHighlight: MutableState<Boolean>,
    private val daySize: Dp,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        row(
            ThreeDayButtonRow(
                todayDate = todayDate,
                deletionHighlight = deletionHighlight,
                daySize = daySize,
            )
        )
    }

}

/*
 * Shows a design-time preview of DayButton inside EmberTheme for today's date, with every day
 * marker and button flag left at its default and a click handler that does nothing.
 */
@file:JvmName("DayButtonPreviewKt")

package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.presentation.ui.theme.EmberTheme
import java.time.LocalDate

@Preview
@Composable
private fun DayButton_Preview() {
    EmberTheme {
        val defaultDay = BookingCalendarDay(date = LocalDate.now())
        val defaultState = DayButtonState(day = defaultDay)
        DayButton(
            state = defaultState,
            onClick = {},
        )
    }
}

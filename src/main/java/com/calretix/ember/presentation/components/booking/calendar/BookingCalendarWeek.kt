/*
 * Draws one calendar week as a single row in three parts: leading placeholder cells, one button
 * per day state, then trailing placeholder cells. Every cell gets weight 1f, so all cells share
 * the row width equally. The placeholder and day cells on either side of a month edge receive
 * their neighbouring day states.
 */
package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.DayButton
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState
import com.calretix.ember.presentation.components.booking.calendar_day.EndOfMonthPlaceholderDay
import com.calretix.ember.presentation.components.booking.calendar_day.LinkDayButtons
import com.calretix.ember.presentation.components.booking.calendar_day.PlaceholderDay
import com.calretix.ember.presentation.components.booking.calendar_day.StartOfMonthPlaceholderDay

/**
 * prependNum and appendNum set how many placeholder cells come before and after the day buttons.
 * Zero means none.
 */
@Composable
fun BookingCalendarWeek(
    modifier: Modifier = Modifier,
    prependNum: Int = 0,
    appendNum: Int = 0,
    prevDayButtonState: DayButtonState? = null,
    nextDayButtonState: DayButtonState? = null,
    dayButtonStates: List<DayButtonState>,
    dayButtonOnClick: ((BookingCalendarDay) -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the last leading placeholder, next to the first day, is a start-of-month cell. For
        // example, prependNum = 3 draws two plain cells and then one start cell. If
        // dayButtonStates is empty, its next is null.
        repeat(prependNum) {
            val padding =
                if (it == prependNum - 1) {
                    StartOfMonthPlaceholderDay(
                        modifier = Modifier.weight(1f),
                        prev = prevDayButtonState,
                        next = dayButtonStates.firstOrNull()
                    )
                } else {
                    PlaceholderDay(Modifier.weight(1f))
                }
        }
        // LinkDayButtons is given prevDayButtonState and nextDayButtonState as first and last, and
        // its lambda receives each day state with a previous and a next neighbour.
        dayButtonStates.LinkDayButtons(
            first = prevDayButtonState,
            last = nextDayButtonState
        ) { ds, prevDay, nextDay ->
            DayButton(
                modifier = Modifier.weight(1f),
                state = ds,
                prev = prevDay,
                next = nextDay,
                onClick = { dayButtonOnClick?.invoke(ds.day) }
            )
        }
        // Only the first trailing placeholder, next to the last day, is an end-of-month cell.
        repeat(appendNum) {
            val padding =
                if (it == 0) {
                    EndOfMonthPlaceholderDay(
                        modifier = Modifier.weight(1f),
                        prev = dayButtonStates.lastOrNull(),
                        next = nextDayButtonState
                    )
                } else {
                    PlaceholderDay(Modifier.weight(1f))
                }
        }
    }
}

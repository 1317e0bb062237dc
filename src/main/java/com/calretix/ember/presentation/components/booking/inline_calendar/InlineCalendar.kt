/*
 * Lays out a run of booking days as a month-by-month calendar grid under a row of weekday
 * initials. InlineCalendar groups the days by year and month and pads each month with placeholders
 * so every date lands under its weekday. The columns used in a month's last row carry over as the
 * next month's leading padding. InlineCalendarMonth draws the month title and grid, asking
 * getState for each day and its neighbours so buttons and edge placeholders match adjacent days.
 * The days list must be non-empty and in date order.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.components.BasicGrid
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.DayButton
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState
import com.calretix.ember.presentation.components.booking.calendar_day.EndOfMonthPlaceholderDay
import com.calretix.ember.presentation.components.booking.calendar_day.PlaceholderDay
import com.calretix.ember.presentation.components.booking.calendar_day.StartOfMonthPlaceholderDay
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.suisse
import java.time.format.DateTimeFormatter

/**
 * days.first() throws on an empty list. getState defaults to building a DayButtonState from the
 * day, and a null dayOnClick makes clicks do nothing.
 */
@Composable
fun InlineCalendar(
    modifier: Modifier = Modifier,
    days: List<BookingCalendarDay>,
    getState: (BookingCalendarDay) -> DayButtonState = { DayButtonState(it) },
    dayOnClick: ((BookingCalendarDay) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WeekdayInitialsRow()

        val daysInWeek = String.daysOfWeekInitials.size
        // The first day's ISO weekday (Monday 1 to Sunday 7) picks its column, with Sunday folded
        // to 0 so it takes the first column; e.g. a Wednesday start gives three leading
        // placeholders.
        var paddingDays: Int = days.first().date.dayOfWeek.value.let { if (it == 7) 0 else it }
        // groupBy keeps each month's days in input order, and the sorted map then visits months in
        // order.
        val paddingGroups = days
            .groupBy{ CalendarMonth(it.date.year, it.date.month) }
            .toSortedMap()

        var previousMonthFinalDay: BookingCalendarDay? = null

        paddingGroups.forEach { (month, monthDays) ->
            val startPadding = (0..<paddingDays).map {
                PlaceholderGridSpot(
                    if (it == paddingDays - 1) PlaceholderPosition.StartOfMonth
                    else PlaceholderPosition.Other
                )
            }.toMutableList<CalendarGridSpot>()

            var gridSpots: MutableList<CalendarGridSpot> = (
                    startPadding
                        + monthDays.map { CalendarDayGridSpot(it) }
            ).toMutableList()

            // Columns used in the last row become the next month's leading padding
            paddingDays = gridSpots.count() % String.daysOfWeekInitials.size
            // Fills out the last row: e.g. with seven columns, 3 placeholders plus 29 dates give
            // 32 spots, 32 % 7 = 4, so 3 trailing placeholders and the next month starts 4 columns
            // in; a full last row adds none.
            val endPaddingDays = paddingDays.let { if (it == 0) 0 else (daysInWeek - it) }

            gridSpots =
                (gridSpots +
                    (0..<endPaddingDays).map {
                        // The first trailing placeholder, right after the last date, is marked
                        // EndOfMonth.
                        PlaceholderGridSpot(
                            if (it == 0) PlaceholderPosition.EndOfMonth
                            else PlaceholderPosition.Other
                        )

                    }).toMutableList()

            // The entry after this month's last day in the full list, which is the next month's
            // first day when days are in date order, or null after the final month; indexOf finds
            // the first equal entry.
            val nextMonthFirstDay = days.getOrNull(days.indexOf(monthDays.last()) + 1)

            InlineCalendarMonth(
                modifier = Modifier.fillMaxWidth(),
                days = monthDays,
                gridSpots = gridSpots,
                prevMonthLastDay = previousMonthFinalDay,
                nextMonthFirstDay = nextMonthFirstDay,
                getState = getState,
                dayOnClick = dayOnClick
            )
            // Set after drawing so the next month's StartOfMonth placeholder can match the day
            // before it.
            previousMonthFinalDay = monthDays.last()
        }
    }
}

@Composable
private fun InlineCalendarMonth(
    modifier: Modifier = Modifier,
    days: List<BookingCalendarDay>,
    gridSpots: List<CalendarGridSpot>,
    prevMonthLastDay: BookingCalendarDay?,
    nextMonthFirstDay: BookingCalendarDay?,
    getState: (BookingCalendarDay) -> DayButtonState = { DayButtonState(it) },
    dayOnClick: ((BookingCalendarDay) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title is the first day's full month name and year, formatted in the default locale.
        days.first().date
            .format(DateTimeFormatter.ofPattern("MMMM yyyy"))
            ?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        it,
                        color = grey500,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = suisse
                    )
                }
            }

        BasicGrid(
            columns = String.daysOfWeekInitials.count(),
            rowArrangement = Arrangement.spacedBy(0.dp),
            columnArrangement = Arrangement.spacedBy(0.dp),
            items = gridSpots
        ) {
            when (it) {
                is CalendarDayGridSpot -> {
                    val day = it.bookingCalendarDay
                    // Neighbour states come only from this month's list, so the first and last
                    // dates get null on their outer side; the join to other months is drawn by the
                    // edge placeholders.
                    val ix = days.indexOf(day)
                    let {
                        DayButton(
                            modifier = Modifier.weight(1f),
                            getState(day),
                            days.getOrNull(ix - 1)?.let { prevDay -> getState(prevDay) },
                            days.getOrNull(ix + 1)?.let { nextDay -> getState(nextDay) }
                        ) {
                            dayOnClick?.invoke(day)
                        }
                    }
                }

                is PlaceholderGridSpot -> {
                    // Boundary-day states of the adjacent months, null when there is no previous
                    // or next month.
                    val prevState = prevMonthLastDay?.let { d -> getState(d) }
                    val nextState = nextMonthFirstDay?.let { d -> getState(d) }
                    when (it.position) {
                        // Bridges the previous month's last day and this month's first date.
                        PlaceholderPosition.StartOfMonth ->
                            StartOfMonthPlaceholderDay(
                                modifier = Modifier.weight(1f),
                                prev = prevState,
                                next = getState(days.first())
                            )

                        // Bridges this month's last date and the next month's first day.
                        PlaceholderPosition.EndOfMonth ->
                            EndOfMonthPlaceholderDay(
                                modifier = Modifier.weight(1f),
                                prev = getState(days.last()),
                                next = nextState
                            )

                        PlaceholderPosition.Other -> PlaceholderDay(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Shows the calendar preview inside the app theme in the IDE.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun InlineCalendar_Preview() {
    EmberTheme {
        ComposableSingletons.InlineCalendarPreview.lambda1()
    }
}

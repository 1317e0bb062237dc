/*
 * Builds a month-by-month booking calendar from a booking context and renders it as lazy-list
 * items. rememberBookingCalendarMonths walks each date from the first day of the current month to
 * the end of the last checkout month and groups the days into months, each tagged with a
 * peak-season availability. rememberBookingCalendarData wraps those months, and bookingCalendar
 * emits one month item per month, sending day clicks and header or info clicks to
 * BookingCalendarState. Both remember calls have no keys, so the months are computed once and
 * later context changes are not picked up.
 */
package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.ui.theme.EmberTheme
import java.time.temporal.TemporalAdjusters

@Composable
fun rememberBookingCalendarMonths(
    context: CalendarBasedBookingContext,
): List<BookingCalendarMonth> {
    return remember {
        val tmpMonths = mutableListOf<BookingCalendarMonth>()

        fun addMonth(monthDays: List<BookingCalendarDay>) {
            // The first loop pass always calls this with an empty list, because lastOrNull is null
            // at that point, so the guard keeps empty months out.
            if (monthDays.isEmpty()) return

            val range = monthDays.first().date..monthDays.last().date
            // Only the first overlapping season is used, and season is null when none overlaps.
            val season = context.peakSeasonContexts.firstOrNull { it.overlaps(range) }?.availability
            tmpMonths.add(BookingCalendarMonth(monthDays, season))
        }

        var monthLastAdded = context.now.with(TemporalAdjusters.firstDayOfMonth())
        val lastMonth = context.lastCheckoutAvailable.with(TemporalAdjusters.lastDayOfMonth())

        var monthDays = mutableListOf<BookingCalendarDay>()

        for (date in LocalDateSpan(monthLastAdded, lastMonth)) {
            // A month change flushes the collected days; for example, moving from Jan 31 to Feb 1
            // adds January and starts a fresh list.
            if (monthDays.lastOrNull()?.date?.month != date.month) {
                addMonth(monthDays)
                monthDays = mutableListOf()
            }
            monthDays += context.getBookingCalendarDay(date)
        }
        // The loop only flushes on a month change, so the final month is added here.
        addMonth(monthDays)

        tmpMonths
    }
}

@Composable
fun rememberBookingCalendarData(
    context: CalendarBasedBookingContext,
    months: List<BookingCalendarMonth> = rememberBookingCalendarMonths(context),
): BookingCalendarData {
    return remember {
        BookingCalendarData(
            context = context,
            months = months
        )
    }
}

fun LazyListScope.bookingCalendar(
    state: BookingCalendarState,
) {
    // Let's snag the months we've got, then set their onclick implementations for day selection and
    // it's otherwise good to go
    val monthsIncludingPeakSeasons = buildSet {
        // Only the first month overlapping each season shows the description, so a season from
        // March to May appears under March alone; the set drops duplicates when two seasons begin
        // in the same month.
        state.data.context.peakSeasonContexts.forEach { season ->
            state.data.months
                .firstOrNull { month ->
                    season.overlaps(month)
                }
                ?.let { add(it.id) }
        }
    }

    // Header and info clicks do nothing when the matching handler on the state is null.
    state.data.months.forEach { month ->
        bookingCalendarMonth(
            month = month,
            showPeakSeasonDesc = month.id in monthsIncludingPeakSeasons,
            stateGetter = { state.getDayButtonState(it) },
            dayButtonOnClick = { state.selectDay(it) },
            headerOnClick = { state.monthHeaderOnClick?.invoke(month) },
            peakSeasonInfoOnClick = { state.peakSeasonInfoOnClick?.invoke(it) },
        )
    }
}

@Composable
fun BookingCalendar(
    modifier: Modifier = Modifier,
    state: BookingCalendarState,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        bookingCalendar(
            state = state
        )
    }
}

@PreviewLightDark
@Composable
private fun BookingCalendar_Preview() {
    EmberTheme {
        ComposableSingletonsBookingCalendar.lambda_1()
    }
}

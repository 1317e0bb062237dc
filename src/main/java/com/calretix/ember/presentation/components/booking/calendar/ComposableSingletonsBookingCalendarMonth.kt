/*
 * Shows two sample months of booking days, June and July 2022, in a lazy column, with one peak
 * season from 2022-06-27 to 2022-07-05 crossing the month boundary. It also provides an info icon
 * composable. On each composition, the second lambda walks each month day by day and tags the days
 * that fall inside the span with a span variant. onDaySelected updates the remembered check-in and
 * check-out dates. stateGetter reads those dates back and labels each day as an end or the middle
 * of the selected range. Each month is added through bookingCalendarMonth, and only the first
 * shows the peak season description.
 */
package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.debug.createMockPeakSeason
import com.calretix.ember.extensions.string.toDate
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState
import com.calretix.ember.presentation.components.booking.calendar_day.from
import com.calretix.ember.presentation.ui.theme.peakSeasonTitle
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The suppression covers nested lambdas whose implicit "it" hides an outer one, as in the takeIf
 * inside stateGetter's let.
 */
@Suppress("NestedLambdaShadowedImplicitParameter")
object ComposableSingletonsBookingCalendarMonth {
    @JvmField
    var lambda_1: @Composable () -> Unit = @Composable {
        // A 24dp info icon tinted with the peakSeasonTitle colour.
        Icon(
            painterResource(id = R.drawable.ic_info_circle),
            contentDescription = "Information icon",
            modifier = Modifier.size(24.dp),
            tint = peakSeasonTitle
        )
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = @Composable {
        var checkIn by remember { mutableStateOf<LocalDate?>(null) }
        var checkOut by remember { mutableStateOf<LocalDate?>(null) }

        // conf is the PeakSeason object given to every month, while spans is a separate list used
        // only to mark individual days.
        val conf = createMockPeakSeason(
            id = "season-1",
            start = "2022-06-27".toDate(),
            end = "2022-07-05".toDate()
        )
        val spans = listOf(
            PeakSeason.Span(
                start = "2022-06-27".toDate(),
                end = "2022-07-05".toDate()
            )
        )
        // Each input date is moved to its month's first and last day, so the day of month in the
        // input string does not matter.
        val months = listOf(
            "2022-06-01".toDate(), "2022-07-01".toDate()
        ).map { localDate ->
            val start = localDate.with(TemporalAdjusters.firstDayOfMonth())
            val end = localDate.with(TemporalAdjusters.lastDayOfMonth())

            // The first span containing a date sets its variant, and dates outside every span get
            // null; here the lambda's conf is a Span, not the outer PeakSeason.
            start.datesBetween(end).map { _date ->
                val span = spans.firstOrNull { conf -> conf.contains(_date) }
                BookingCalendarDay(
                    date = _date,
                    peakSeasonSpanVariant = span?.let {
                        BookingCalendarDay.PeakSeasonSpanVariant.from(_date, it)
                    }
                )
            }
        }.map { BookingCalendarMonth(days = it, peakSeason = conf) }

        // Selection moves through three stages: nothing chosen, only check-in chosen, and both
        // chosen.
        fun onDaySelected(day: BookingCalendarDay) {
            when {
                checkIn == null -> {
                    if (day.date == checkIn) {
                        checkIn = null
                        checkOut = null
                    } else {
                        checkIn = day.date
                    }
                }
                // On the second tap, an earlier day swaps with check-in so check-in stays first,
                // e.g. check-in 07-02 then a tap on 06-29 gives 06-29 to 07-02. Tapping the
                // check-in day itself makes both dates equal.
                checkOut == null -> {
                    if (checkIn != null && day.date < checkIn!!) {
                        checkOut = checkIn
                        checkIn = day.date
                    } else {
                        checkOut = day.date
                    }
                }
                else -> {
                    // A third tap starts a new range from the tapped day and drops the old
                    // check-out.
                    checkIn = day.date
                    checkOut = null
                }
            }
        }

        // Provides the button state of a day, including its place in the selected range.
        fun stateGetter(date: LocalDate): DayButtonState {
            // The lookup matches on year and month and then on the exact day; first throws if the
            // date lies outside the June and July lists.
            return months.first { it.year == date.year && it.month == date.month }
                .days
                .first { it.date == date }
                .let { day ->
                    val type = when {
                        // Either boundary is an END, so with only check-in set that single day is
                        // marked.
                        date == checkIn || date == checkOut -> {
                            DayButtonState.SelectionType.END
                        }
                        // Only days strictly between the two dates become MIDDLE, e.g. 06-30 to
                        // 07-03 marks 07-01 and 07-02; takeIf turns every other day into null.
                        checkIn != null && checkOut != null -> {
                            (date > checkIn!! && date < checkOut!!).takeIf { it }?.let {
                                DayButtonState.SelectionType.MIDDLE
                            }
                        }
                        else -> {
                            null
                        }
                    }

                    DayButtonState(
                        day = day,
                        selection = type
                    )
                }
        }

        // months is recomputed on each composition rather than remembered, so every recomposition
        // rebuilds both day lists.
        LazyColumn {
            // Only index 0, June, gets showPeakSeasonDesc set to true.
            months.forEachIndexed { index, month ->
                bookingCalendarMonth(
                    month = month,
                    showPeakSeasonDesc = index == 0,
                    stateGetter = ::stateGetter,
                    dayButtonOnClick = ::onDaySelected
                )
            }
        }
    }
}

/*
 * Models one month of booking days and renders it as a sticky header followed by one lazy-list row
 * per week. BookingCalendarMonth works out a Sunday-first grid from the weekdays of its first and
 * last days. Week asks it for each row's days and pads a partial first or last row.
 * bookingCalendarMonth adds both parts to a lazy list and hands every date to a caller-supplied
 * stateGetter to get that day's button state.
 */
package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.debug.createMockPeakSeason
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.extensions.time.toDays
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.PeakSeasonTitle
import com.calretix.ember.presentation.ui.theme.Suisse
import com.calretix.ember.presentation.ui.theme.Typography
import com.calretix.ember.presentation.ui.theme.White
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min

/**
 * Needs a non-empty list of consecutive dates in order: first() throws on an empty list, and the
 * row slicing assumes one entry per date.
 */
@Stable
data class BookingCalendarMonth(
    val days: List<BookingCalendarDay>,
    val peakSeason: PeakSeason? = null,
) : LocalDateSpan(
    days.first().date..days.last().date
) {
    /**
     * Counts the blank cells before the first day in a Sunday-first week. dayOfWeek runs from 1
     * (Monday) to 7 (Sunday), and % 7 turns Sunday into 0. June 1 2022 is a Wednesday, so it gets
     * 3 placeholders.
     */
    private val startPlaceholderCount =
        days.firstOrNull()?.let { day -> day.date.dayOfWeek.value % 7 } ?: 0

    /**
     * June 30 2022 is a Thursday (4), so it gets 6 - 4 = 2 trailing blanks; a month ending on a
     * Saturday gets 0.
     */
    private val endPlaceholderCount =
        6 - (days.lastOrNull()?.let { day -> day.date.dayOfWeek.value % 7 } ?: 0)

    /**
     * With consecutive days this always fills whole rows, so it is a multiple of 7: June 2022
     * gives 3 + 30 + 2 = 35, which makes 5 weeks.
     */
    private val totalSpacesCount = startPlaceholderCount + days.size + endPlaceholderCount

    /**
     * Gives a value such as "2022-06", from which bookingCalendarMonth builds the lazy item keys.
     */
    val id = days.first().date.format(DateTimeFormatter.ofPattern("yyyy-MM"))

    val name = days.first().date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))

    val year = days.first().date.year

    val month = days.first().date.month

    val weekCount = totalSpacesCount / 7

    /**
     * Shifts the row start back by the leading blanks and clamps the result to the list. For June
     * 2022, row 0 runs from max(-3, 0) = 0 until 4 (June 1–4), and row 4 runs from 25 until
     * min(32, 30) = 30 (June 26–30). An index at or past weekCount makes subList throw.
     */
    fun daysInWeek(index: Int): List<BookingCalendarDay> {
        val startInclusive = max((index * 7) - startPlaceholderCount, 0)
        val endExclusive = min((index * 7) - startPlaceholderCount + 7, days.size)

        return days.subList(startInclusive, endExclusive)
    }
}

private const val DAYS_IN_WEEK = 7
private const val INFO_ICON_ACC_LAB = "Information icon"


/**
 * When the month has a peak season, the title reads "<month name> | <season name>" in the peak
 * colour and an info button passes that season to peakSeasonInfoOnClick. Without one, the title is
 * the month name alone in grey.
 */
@Composable
fun BookingCalendarMonth.Header(
    modifier: Modifier = Modifier,
    showPeakSeasonDesc: Boolean = false,
    onClick: () -> Unit,
    peakSeasonInfoOnClick: ((PeakSeason) -> Unit),
) {
    Row(
        modifier = modifier
            .clickable { onClick.invoke() }
            .fillMaxWidth()
            .defaultMinSize(minHeight = 57.dp)
            .background(White.copy(alpha = 0.8f))
            .padding(start = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = peakSeason?.let { "$name | ${it.name}" } ?: name,
                color = peakSeason?.let { PeakSeasonTitle } ?: Grey500,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Suisse,
            )
            // takeIf yields null unless showPeakSeasonDesc is true, so the description appears
            // only when the flag is set and a peak season exists.
            peakSeason
                .takeIf { showPeakSeasonDesc }
                ?.run {
                    Text(
                        text = desc,
                        style = Typography.subtitle1.copy(color = Grey500),
                    )
                }
        }
        peakSeason?.let {
            IconButton(onClick = { peakSeasonInfoOnClick.invoke(it) }) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = INFO_ICON_ACC_LAB,
                    tint = PeakSeasonTitle,
                )
            }
        }
    }
}


/**
 * Besides each day's own state, it asks stateGetter for the day before the row's first day and the
 * day after its last. Those days can fall in the neighbouring month, and BookingCalendarWeek
 * receives their states as well.
 */
@Composable
fun BookingCalendarMonth.Week(
    modifier: Modifier = Modifier,
    index: Int,
    stateGetter: (date: LocalDate) -> DayButtonState,
    dayButtonOnClick: ((BookingCalendarDay) -> Unit)? = null,
) {
    val days = daysInWeek(index)
    // A partial first week is padded at its start, a partial last week at its end
    val emptyDays = DAYS_IN_WEEK - days.size
    // In June 2022, row 0 holds 4 days and gets 3 leading blanks, and row 4 holds 5 days and gets
    // 2 trailing blanks.
    BookingCalendarWeek(
        modifier,
        if (index == 0) emptyDays else 0,
        if (index == weekCount - 1) emptyDays else 0,
        days.firstOrNull()?.let { stateGetter(it.date - 1.toDays()) },
        days.lastOrNull()?.let { stateGetter(it.date + 1.toDays()) },
        days.map { stateGetter(it.date) },
        dayButtonOnClick,
    )
}


/**
 * Each null callback is wrapped in a lambda, so Header always receives non-null handlers that do
 * nothing when the caller passed null.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.bookingCalendarMonth(
    month: BookingCalendarMonth,
    showPeakSeasonDesc: Boolean = false,
    stateGetter: (LocalDate) -> DayButtonState,
    dayButtonOnClick: ((BookingCalendarDay) -> Unit)? = null,
    headerOnClick: (() -> Unit)? = null,
    peakSeasonInfoOnClick: ((PeakSeason) -> Unit)? = null,
) {
    stickyHeader {
        month.Header(
            showPeakSeasonDesc = showPeakSeasonDesc,
            onClick = { headerOnClick?.invoke() },
            peakSeasonInfoOnClick = { peakSeasonInfoOnClick?.invoke(it) },
        )
    }
    // Keys such as "2022-06-4" keep rows distinct across months in the same list. The shared
    // contentType lets the list reuse compositions between week items.
    items(
        count = month.weekCount,
        key = { index -> "${month.id}-$index" },
        contentType = { "BookingCalendarWeek" },
    ) { index ->
        BoxWithConstraints {
            // Each week is one seventh of the available width tall, so day cells are square. With
            // a 700dp maximum width, each week is 100dp tall.
            month.Week(
                modifier = Modifier.size(maxWidth, maxWidth.div(DAYS_IN_WEEK)),
                index = index,
                stateGetter = stateGetter,
                dayButtonOnClick = dayButtonOnClick,
            )
        }
    }
}


/**
 * Shows June 2022 with a peak season from june[26] (June 27) to June 30. It draws the header and
 * the weeks straight into a Column, and every day's state is built from the day alone.
 */
@Composable
@Preview(showBackground = true)
private fun BookingCalendarMonth_Preview() = EmberTheme {
    Column {
        val june = LocalDate.of(2022, 6, 1).datesBetween(LocalDate.of(2022, 6, 30))
        val copy = BookingCalendarMonth(
            days = june.map { BookingCalendarDay(it) },
            peakSeason = createMockPeakSeason(start = june[26], end = june.last()),
        )
        copy.Header(onClick = {}, peakSeasonInfoOnClick = {})
        repeat(copy.weekCount) { index ->
            copy.Week(index = index, stateGetter = { DayButtonState(BookingCalendarDay(it)) })
        }
    }
}

package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.runtime.Stable
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min

@Stable
data class BookingCalendarMonth(
    val days: List<BookingCalendarDay>,
    val peakSeason: PeakSeason? = null,
) : LocalDateSpan(
    days.first().date..days.last().date
) {
    /**
     * dayOfWeek.value runs 1 (Monday) to 7 (Sunday), so % 7 maps Sunday to 0 and weeks start on
     * Sunday; a month starting on Wednesday gets 3 leading blanks.
     */
    private val startPlaceholderCount =
        days.firstOrNull()?.let { day -> day.date.dayOfWeek.value % 7 } ?: 0

    /**
     * Blanks after the last day up to Saturday; a month ending on Thursday (4) gets 2.
     */
    private val endPlaceholderCount =
        6 - (days.lastOrNull()?.let { day -> day.date.dayOfWeek.value % 7 } ?: 0)

    private val totalSpacesCount = startPlaceholderCount + days.size + endPlaceholderCount

    val id = days.first().date.format(DateTimeFormatter.ofPattern("yyyy-MM"))

    val name = days.first().date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))

    val year = days.first().date.year

    val month = days.first().date.month

    /**
     * Exact only when days are consecutive, e.g. 3 + 30 + 2 = 35 gives 5 weeks.
     */
    val weekCount = totalSpacesCount / 7

    fun daysInWeek(index: Int): List<BookingCalendarDay> {
        // Placeholders are not returned, so edge weeks are short: with 3 leading blanks, week 0 is
        // days[0 until 4].
        val startInclusive = max((index * 7) - startPlaceholderCount, 0)
        val endExclusive = min((index * 7) - startPlaceholderCount + 7, days.size)

        return days.subList(startInclusive, endExclusive)
    }
}

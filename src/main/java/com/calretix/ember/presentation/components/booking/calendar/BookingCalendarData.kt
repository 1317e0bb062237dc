package com.calretix.ember.presentation.components.booking.calendar

import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import java.time.LocalDate

data class BookingCalendarData(
    val context: CalendarBasedBookingContext,
    val months: List<BookingCalendarMonth>,
) {

    /**
     * Adds 1 plus weekCount for each month ending before date, while the date's own month
     * adds nothing. Two earlier 5-week months give 12.
     */
    fun getWeekIndexForDate(date: LocalDate): Int {
        return months.sumOf { month ->
            val lastDayOfMonth = month.days.lastOrNull()
            if (lastDayOfMonth == null || lastDayOfMonth.date >= date) {
                0
            }
            else {
                1 + month.weekCount
            }
        }
    }

    fun getBookingCalendarDay(date: LocalDate): BookingCalendarDay {
        // First check the days we already know about
        val month = months.firstOrNull {
            it.year == date.year && it.month == date.month
        }
        return month
            ?.days
            ?.firstOrNull { it.date == date }
            ?: context.getBookingCalendarDay(date)

    }
}

/*
 * Checks how a calendar month splits its days into Sunday-to-Saturday rows, and how the calendar
 * data finds a date's row index across several months. Each month is built from every date between
 * its first and last day, both included.
 */
package com.calretix.ember.presentation.components.booking.calendar

import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class BookingCalendarMonthTest {
    private fun month(first: LocalDate, last: LocalDate) =
        BookingCalendarMonth(days = first.datesBetween(last).map { BookingCalendarDay(it) })

    @Test
    fun weeksRunSundayToSaturdayWithShortEdgeWeeks() {
        // June 2022 starts on a Wednesday and ends on a Thursday
        val june = month(LocalDate.of(2022, 6, 1), LocalDate.of(2022, 6, 30))

        // June 2022 has short first and last rows: June 1 to 4 (Wednesday to Saturday) and June 26
        // to 30 (Sunday to Thursday). Three full weeks lie between them, so there are five rows in
        // all.
        assertEquals(5, june.weekCount)
        assertEquals((1..4).map { LocalDate.of(2022, 6, it) }, june.daysInWeek(0).map { it.date })
        assertEquals((5..11).map { LocalDate.of(2022, 6, it) }, june.daysInWeek(1).map { it.date })
        assertEquals((26..30).map { LocalDate.of(2022, 6, it) }, june.daysInWeek(4).map { it.date })
        assertEquals("2022-06", june.id)
    }

    @Test
    fun weekIndexCountsTheWeeksOfEarlierMonthsPlusOneHeaderEach() {
        val may = month(LocalDate.of(2022, 5, 1), LocalDate.of(2022, 5, 31))
        val june = month(LocalDate.of(2022, 6, 1), LocalDate.of(2022, 6, 30))
        val july = month(LocalDate.of(2022, 7, 1), LocalDate.of(2022, 7, 31))
        val home = createMockHome()
        // The context is built from the mock home only because BookingCalendarData takes one; its
        // values play no part in the row counts checked here.
        val context = LimitedHomeBookingContext(
            user = home.users.first(),
            home = home,
            restrictionsConfig = createMockRestrictionsConf(),
            availabilityConfig = createMockBookingAvailabilityConf(),
            validationConfig = ValidationConf(),
        )
        val data = BookingCalendarData(context = context, months = listOf(may, june, july))

        // A date maps to the row of its month's header, not of its own week, so June 15 and June
        // 30 give the same index. Each earlier month adds one header row plus its weeks. May 2022
        // runs from Sunday the 1st to Tuesday the 31st in 5 rows, so June starts at 6 and July at
        // 1 + 5 + 1 + 5 = 12.
        assertEquals(0, data.getWeekIndexForDate(LocalDate.of(2022, 5, 20)))
        assertEquals(1 + may.weekCount, data.getWeekIndexForDate(LocalDate.of(2022, 6, 15)))
        assertEquals(1 + may.weekCount, data.getWeekIndexForDate(LocalDate.of(2022, 6, 30)))
        assertEquals(2 + may.weekCount + june.weekCount, data.getWeekIndexForDate(LocalDate.of(2022, 7, 1)))
    }
}

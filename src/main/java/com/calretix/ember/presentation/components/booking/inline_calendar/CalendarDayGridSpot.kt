/*
 * Wraps one BookingCalendarDay as a day cell of the calendar grid.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay

data class CalendarDayGridSpot(val bookingCalendarDay: BookingCalendarDay) : CalendarGridSpot()

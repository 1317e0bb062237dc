/*
 * Identifies a month by year and Month value, ordered chronologically.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

data class CalendarMonth(val year: Int, val month: java.time.Month) : Comparable<CalendarMonth> {
    override fun compareTo(other: CalendarMonth): Int {
        // The years decide first, and the month numbers are compared only when the years are
        // equal, so any earlier year sorts before any later one.
        return if (year != other.year) year - other.year
        else month.value - other.month.value
    }
}

package com.calretix.ember.presentation.components.booking.calendar_day

import java.time.LocalDate

// A calendar date with its stay, peak season, holiday and rental markers
data class BookingCalendarDay(
    val date: LocalDate,
    val stayVariant: StayVariant? = null,
    val peakSeasonSpanVariant: PeakSeasonSpanVariant? = null,
    val isHoliday: Boolean = false,
    val isRented: Boolean = false,
) {
    enum class StayVariant {
        END,
        MIDDLE,
        /**
         * Set only when a date falls inside more than one stay span.
         */
        OVERLAP;

        /**
         * The empty companion lets the from() extensions be called as StayVariant.from(...).
         */
        companion object
    }

    enum class PeakSeasonSpanVariant {
        END,
        MIDDLE;

        companion object
    }
}

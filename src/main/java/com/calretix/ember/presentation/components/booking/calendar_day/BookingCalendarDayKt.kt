/*
 * Maps a date to the stay or peak season marker it gets from date spans: a span's first or last
 * date is END, any other date the span contains is MIDDLE, and a date outside it is null. The list
 * version applies the single-span stay check to each span in turn.
 */
@file:JvmName("BookingCalendarDayKt")

package com.calretix.ember.presentation.components.booking.calendar_day

import com.calretix.ember.common.LocalDateSpan
import java.time.LocalDate

fun BookingCalendarDay.StayVariant.Companion.from(
    date: LocalDate,
    span: LocalDateSpan,
): BookingCalendarDay.StayVariant? {
    return when {
        // Boundary equality is tested first, so a start or end date is END whatever contains
        // returns.
        date == span.spanStart || date == span.spanEnd -> BookingCalendarDay.StayVariant.END
        span.contains(date) -> BookingCalendarDay.StayVariant.MIDDLE
        else -> null
    }
}

fun BookingCalendarDay.StayVariant.Companion.from(
    date: LocalDate,
    spans: List<LocalDateSpan>
): BookingCalendarDay.StayVariant? {
    val variantsForSpans = spans.mapNotNull { span ->
        BookingCalendarDay.StayVariant.from(date, span)
    }

    // Any two matches give OVERLAP, e.g. one END and one MIDDLE. An empty list or no match gives
    // null.
    return if (variantsForSpans.size > 1) {
        BookingCalendarDay.StayVariant.OVERLAP
    } else {
        variantsForSpans.firstOrNull()
    }
}

fun BookingCalendarDay.PeakSeasonSpanVariant.Companion.from(
    date: LocalDate,
    span: LocalDateSpan
): BookingCalendarDay.PeakSeasonSpanVariant? {
    return when {
        date == span.spanStart || date == span.spanEnd -> BookingCalendarDay.PeakSeasonSpanVariant.END
        span.contains(date) -> BookingCalendarDay.PeakSeasonSpanVariant.MIDDLE
        else -> null
    }
}

/*
 * Holds a preview lambda that renders InlineCalendar on a white background with plain
 * BookingCalendarDay values built from the dates between a start and an end day.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.ui.theme.white

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

object ComposableSingletons {

    /**
     * The start comes from previousOrSame, so when today is a Sunday the range starts today,
     * matching the Sunday-first weekday initials.
     */
    object InlineCalendarPreview {
        /**
         * Shows [InlineCalendar] for the days from the last Sunday up to eight days later.
         */
        internal val lambda1: @Composable() () -> Unit = {
            val start: LocalDate = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            val end: LocalDate = start.plusDays(8L)
            val modifier: Modifier = Modifier.background(color = white)
            val days: List<BookingCalendarDay> =
                start.datesBetween(end).map { date: LocalDate -> BookingCalendarDay(date = date) }
            InlineCalendar(modifier = modifier, days = days)
        }
    }
}

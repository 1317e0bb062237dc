/*
 * Describes the state a booking calendar works from: the home, current and edited stays, rented
 * nights, peak seasons, holidays and booking limits, plus queries over date spans. Implementers
 * supply the properties and the span-based queries. The default getBookingCalendarDay combines
 * them into the per-day model the calendar shows.
 */
package com.calretix.ember.data.models.booking

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingPeakSeasonContext
import com.calretix.ember.data.models.booking.validator.BookingValidator
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.from
import java.time.LocalDate
import kotlin.ranges.ClosedRange

interface CalendarBasedBookingContext {
    val now: LocalDate

    val home: Home

    // In case editing an existing booking stay, this is the simulated stay
    val editingStay: Stay?

    val stays: List<Stay>
    val rentedNights: List<LocalDate>

    /**
     * getBookingCalendarDay searches this in list order, so where contexts overlap only the first
     * match is used.
     */
    val peakSeasonContexts: List<LimitedHomeBookingPeakSeasonContext>
    val peakSeasonAvailability: List<PeakSeason>
    val holidays: List<Holiday>

    val hasRestrictions: Boolean
    val lastCheckoutAvailable: LocalDate
    val staysAvailable: Int?
    val cancelPenaltyThreshold: Int?
    val maxAnnualNights: Int?

    fun numStaysForRange(range: ClosedRange<LocalDate>) = numStaysForRange(LocalDateSpan(range))
    fun numStaysForRange(range: LocalDateSpan): Int
    /**
     * Like the numStaysForRange overload above, this ClosedRange form only wraps the range in a
     * LocalDateSpan and forwards it, so implementers override just the span form.
     */
    fun numPeakStaysForRange(range: ClosedRange<LocalDate>) = numPeakStaysForRange(LocalDateSpan(range))
    fun numPeakStaysForRange(range: LocalDateSpan): Int
    fun calculatePenaltyNights(checkIn: LocalDate, checkOut: LocalDate): List<LocalDate>
    fun calculatePenaltyNights(subSpan: LocalDateSpan? = null): List<LocalDate>

    fun holidaysInRange(dateFrom: LocalDate, dateTo: LocalDate): List<Holiday>

    fun isDraftedRental(date: LocalDate): Boolean
    fun isLastMinuteStay(date: LocalDate): Boolean

    fun availableCleaningOptions(): List<CleaningOption>

    fun validator(): BookingValidator

    /**
     * The peak-season lookup takes the first context containing the date, then the first span
     * inside it. If either is missing, the variant is null. isRented is a linear search of
     * rentedNights.
     */
    fun getBookingCalendarDay(date: LocalDate): BookingCalendarDay {
        return BookingCalendarDay(
            date = date,
            stayVariant = BookingCalendarDay.StayVariant.from(date, this.stays),
            peakSeasonSpanVariant = this
                .peakSeasonContexts
                .firstOrNull { date in it }
                ?.spans
                ?.firstOrNull { date in it}
                ?.let { BookingCalendarDay.PeakSeasonSpanVariant.from(date, it) },
            isHoliday = this
                .holidays
                .any { date in it },
            isRented = date in this.rentedNights
        )
    }
}

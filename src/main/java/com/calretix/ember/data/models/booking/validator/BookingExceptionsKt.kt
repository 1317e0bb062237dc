/*
 * Boolean rules on the BookingExceptions companion, each returning true when its exemption
 * applies; ManagedHomeCheckOutValidator drops booked windows for which
 * checkInEndOrCheckoutStartException is true.
 */
package com.calretix.ember.data.models.booking.validator

import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.extensions.time.daysBetween
import java.time.LocalDate

fun BookingExceptions.Companion.stayProximityException(window: UnavailableStayWindow, checkIn: LocalDate): Boolean {
    return window.type == UnavailableStayWindow.Type.STAY_PROXIMITY && window.end == checkIn
}

fun BookingExceptions.Companion.outOfHolidaysException(threshold: LocalDate, date: LocalDate, selectedHolidays: Int, remainingHolidays: Int): Boolean {
    // With threshold Jun 1, a date of Jun 5 is exempt only if selectedHolidays does not exceed
    // remainingHolidays.
    return date <= threshold || selectedHolidays <= remainingHolidays
}

fun BookingExceptions.Companion.bookedOtherCheckInException(checkIn: LocalDate, window: UnavailableStayWindow, windows: List<UnavailableStayWindow>): Boolean {
    // True when checkIn is the window's start and no other window starts earlier and reaches that
    // start, or when checkIn is the window's end and daysBetween over the window exceeds one.
    if (checkIn == window.start) {
        if (windows.isEmpty()) return true

        if (windows.none { it.start < window.start && it.end >= window.start }) return true
    }

    return checkIn == window.end && window.start.daysBetween(window.end) > 1
}

fun BookingExceptions.Companion.checkInEndOrCheckoutStartException(checkIn: LocalDate, checkOut: LocalDate, window: UnavailableStayWindow): Boolean {
    return checkIn == window.end || checkOut == window.start
}

fun BookingExceptions.Companion.peakStayLimitException(checkIn: LocalDate, checkOut: LocalDate, window: UnavailableStayWindow, isLastMinute: Boolean, isEditingPeakStay: Boolean): Boolean {
    return isLastMinute || isEditingPeakStay || BookingExceptions.checkInEndOrCheckoutStartException(checkIn, checkOut, window)
}

fun BookingExceptions.Companion.outOfStaysException(isLastMinute: Boolean, staysRemaining: Int): Boolean {
    return isLastMinute || staysRemaining > 0
}

/*
 * Holds a check-in and check-out pair, either of which may be unset. For any given day it reports
 * whether the day falls in the selection and how a day cell should mark it.
 */
package com.calretix.ember.presentation.components.flex

import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState

import java.time.LocalDate

data class CheckInCheckOutSelection(
    val checkIn: LocalDate? = null,
    val checkOut: LocalDate? = null
) {
    val isValid = checkIn != null && checkOut != null

    /**
     * With both dates set, the range includes both ends. With only one set, only that exact day
     * matches; with neither set, nothing matches.
     */
    fun contains(date: LocalDate) =
        if (checkIn != null && checkOut != null) {
            (date <= checkOut && date >= checkIn)
        } else {
            date == checkIn || date == checkOut
        }

    fun selectionType(date: LocalDate) =
        when(date) {
            // Boundary days return END before the range test. For 1 to 5 June, the 1st and 5th
            // give END, the 3rd gives MIDDLE and the 6th gives null.
            checkIn, checkOut ->
                DayButtonState.SelectionType.END

            else -> if (checkIn != null && checkOut != null && date <= checkOut && date >= checkIn) {
                DayButtonState.SelectionType.MIDDLE
            }
            else {
                null
            }
        }
}

/*
 * Sorts a year into past, current or future by comparing it with the calendar year on the device
 * clock.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import java.util.Calendar

enum class RentalYearState {

    PAST,
    CURRENT,
    FUTURE;

    companion object {

        fun fromYear(year: Int): RentalYearState {
            // Read on each call from the default time zone, so the same year can change category
            // once the year turns over.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            return when {
                year == currentYear -> CURRENT
                year < currentYear -> PAST
                else -> FUTURE
            }
        }
    }
}

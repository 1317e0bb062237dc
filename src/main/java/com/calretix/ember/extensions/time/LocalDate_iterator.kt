/*
 * Lets a closed range of dates be walked one day at a time in a for loop.
 */
package com.calretix.ember.extensions.time

import java.time.LocalDate
import kotlin.ranges.ClosedRange

operator fun LocalDate.inc() = plus(1.toDays())

operator fun ClosedRange<LocalDate>.iterator(): Iterator<LocalDate> =
    object : Iterator<LocalDate> {
        private var current = start

        // The range is empty when start is after endInclusive.
        override fun hasNext() = current <= endInclusive

        // Post-increment returns the current date, then advances it by a one-day Period through
        // inc.
        override fun next() = current++

    }

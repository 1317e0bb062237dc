/*
 * Counts or lists the days from one date up to another.
 */
package com.calretix.ember.extensions.time

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The result is negative when other is earlier than this date.
 */
fun LocalDate.daysBetween(other: LocalDate) = ChronoUnit.DAYS.between(this, other).toInt()

fun LocalDate.datesBetween(
    other: LocalDate,
    inclusive: Boolean = true,
): List<LocalDate> {
    val ret = java.util.ArrayList<LocalDate>()
    var i = this

    // From day 1 to day 3, this lists three dates when inclusive and two when not. An earlier
    // other gives an empty list.
    while(if (inclusive) i <= other else i < other) {
        ret.add(i)
        i = i.plusDays(1L)
    }

    return ret
}

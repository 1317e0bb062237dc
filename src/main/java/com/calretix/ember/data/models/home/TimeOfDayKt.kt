/*
 * Joins a LocalDate and a TimeOfDay into a LocalDateTime.
 */
@file:JvmName("TimeOfDayKt")

package com.calretix.ember.data.models.home

import java.time.LocalDate
import java.time.LocalDateTime

fun LocalDate.atTimeOfDay(timeOfDay: TimeOfDay): LocalDateTime {
    val (h: Int, m: Int, s: Int) = timeOfDay

    // atTime throws DateTimeException for out-of-range parts, such as hour 24.
    return atTime(h, m, s)
}

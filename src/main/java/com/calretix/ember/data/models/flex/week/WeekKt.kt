/*
 * Extension properties over lists of weeks give their overall date range, either strict or
 * nullable, and all their nights merged in date order.
 */
@file:JvmName("WeekKt")

package com.calretix.ember.data.models.flex.week

import com.calretix.ember.data.models.flex.week.night.Night

import java.time.LocalDate

/**
 * Throws NullPointerException on an empty list, so callers that may pass an empty list should use
 * startEndOrNull.
 */
val List<Week>.startEnd: Pair<LocalDate, LocalDate>
    get() = startEndOrNull!!

val List<Week>.startEndOrNull: Pair<LocalDate, LocalDate>?
    get() {
        val sortedWeeks = this.sortedBy { it.start }
        // An empty list returns null here, before first() below could throw.
        val start = sortedWeeks.firstOrNull()?.start ?: return null
        // End comes from the week that starts last, so with overlapping weeks it need not be the
        // latest end.
        val end = sortedWeeks.lastOrNull()?.end ?: sortedWeeks.first().end
        return start to end
    }

val List<Week>.nights: List<Night>
    get() = this.fold(mutableListOf<Night>()) { acc, week -> acc.addAll(week.nights); acc }.sortedBy { it.date }

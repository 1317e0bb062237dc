/*
 * Turns Int and Long counts into temporal amounts: calendar units become a Period and clock units
 * become a Duration. The two families call each other. The Int converter handles years, months,
 * weeks and days and passes other units to the Long converter. The Long converter sends those
 * calendar units back to Int and builds a Duration for the rest.
 */
package com.calretix.ember.extensions.time

import java.time.Duration
import java.time.Period
import java.time.temporal.ChronoUnit.DAYS
import java.time.temporal.ChronoUnit.HOURS
import java.time.temporal.ChronoUnit.MILLIS
import java.time.temporal.ChronoUnit.MINUTES
import java.time.temporal.ChronoUnit.MONTHS
import java.time.temporal.ChronoUnit.SECONDS
import java.time.temporal.ChronoUnit.WEEKS
import java.time.temporal.ChronoUnit.YEARS
import java.time.temporal.TemporalAmount
import java.time.temporal.TemporalUnit

/**
 * These are the units the Int path can express as a Period. Any other unit goes to Duration.
 */
private val supportedIntTemporalUnits = setOf<TemporalUnit>(YEARS, MONTHS, WEEKS, DAYS)

fun Int.toYears(): TemporalAmount = toTemporalAmount(YEARS)
fun Int.toMonths(): TemporalAmount = toTemporalAmount(MONTHS)
fun Int.toWeeks(): TemporalAmount = toTemporalAmount(WEEKS)
fun Int.toDays(): TemporalAmount = toTemporalAmount(DAYS)
fun Int.toHours(): TemporalAmount = toTemporalAmount(HOURS)
fun Int.toMinutes(): TemporalAmount = toTemporalAmount(MINUTES)
fun Int.toSeconds(): TemporalAmount = toTemporalAmount(SECONDS)
fun Int.toMillis(): TemporalAmount = toTemporalAmount(MILLIS)

/**
 * Units are compared by equality, so only the four calendar constants take the Period branches.
 */
fun Int.toTemporalAmount(unit: TemporalUnit): TemporalAmount {
    return if (unit == YEARS)
        Period.ofYears(this)
    else if (unit ==  MONTHS)
        Period.ofMonths(this)
    else if (unit == WEEKS)
        // Period has no week field, so weeks are stored as days. For example, 2 weeks gives a
        // Period of 14 days.
        Period.ofDays(this * 7)
    else if (unit == DAYS)
        Period.ofDays(this)
    else
        this.toLong().toTemporalAmount(unit)
}

fun Long.toYears(): TemporalAmount = toTemporalAmount(YEARS)
fun Long.toMonths(): TemporalAmount = toTemporalAmount(MONTHS)
fun Long.toWeeks(): TemporalAmount = toTemporalAmount(WEEKS)
fun Long.toDays(): TemporalAmount = toTemporalAmount(DAYS)
fun Long.toHours(): TemporalAmount = toTemporalAmount(HOURS)
fun Long.toMinutes(): TemporalAmount = toTemporalAmount(MINUTES)
fun Long.toSeconds(): TemporalAmount = toTemporalAmount(SECONDS)
fun Long.toMillis(): TemporalAmount = toTemporalAmount(MILLIS)

fun Long.toTemporalAmount(unit: TemporalUnit): TemporalAmount {
    // Any unit outside the set goes to Duration.of. That call rejects units whose length is only
    // estimated, such as centuries, by throwing.
    return if (this % 1 == 0L && supportedIntTemporalUnits.contains(unit))
        this.toInt().toTemporalAmount(unit)
    else
        Duration.of(this, unit)
}

/*
 * Parses text into a LocalDate or LocalDateTime by trying a fixed list of formatters. Each type
 * has a nullable form and a throwing form, and the throwing forms call the nullable ones.
 * Date-time parsing falls back to a date-only parse at midnight, so a bare date still gives a
 * LocalDateTime.
 */
package com.calretix.ember.extensions.string

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField

/**
 * Tried in order; the first pattern that parses wins. After the dot, the digits are read as a
 * decimal fraction of a second.
 */
private val possibleDateFormats = arrayOf(
    DateTimeFormatter.ofPattern("yyyy-MM-dd"),
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
    DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm:ss")
        .appendFraction(ChronoField.NANO_OF_SECOND, 1, 9, true).toFormatter(),
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
    DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss")
        .appendFraction(ChronoField.NANO_OF_SECOND, 1, 9, true).toFormatter(),
)

/**
 * A string that includes a time of day can still succeed here and keeps only its date, because
 * every pattern carries year, month and day fields.
 */
fun String.toDateOrNull() : LocalDate? {
    for (formatter in possibleDateFormats) {
        try {
            return LocalDate.parse(this, formatter)
        } catch (ignored : DateTimeParseException) { }
    }
    // Reached only when no pattern matches the whole string.
    return null
}

fun String.toDateTimeOrNull() : LocalDateTime? {
      for (formatter in possibleDateFormats) {
        try {
            // The date-only pattern has no time fields, so it throws here. A plain date therefore
            // reaches the fallback below.
            return LocalDateTime.parse(this, formatter)
        } catch (ignored : DateTimeParseException) { }
    }
    return toDateOrNull()?.atStartOfDay()
}

fun String.toDate() : LocalDate {
    // Error index 0 is used because no failing position is tracked.
    return toDateOrNull() ?: throw DateTimeParseException("Invalid date", this, 0)
}

fun String.toDateTime() : LocalDateTime {
    return toDateTimeOrNull() ?: throw DateTimeParseException("Invalid date time", this, 0)
}

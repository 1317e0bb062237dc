/*
 * Formats dates and times by pattern string. Local types use DateTimeFormatter. Zoned values go
 * through SimpleDateFormat with custom am/pm markers and the value's own time zone.
 */
package com.calretix.ember.extensions.time

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

fun LocalDate.format(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.format(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun ZonedDateTime.format(pattern: String): String {
    val symbols = DateFormatSymbols()
    // Replaces the locale's default AM/PM markers with lowercase dotted forms.
    symbols.amPmStrings = arrayOf("a.m.", "p.m.")

    val formatter = SimpleDateFormat(pattern, symbols)
    // Without this, the text would show the JVM default zone instead of the value's zone.
    formatter.timeZone = TimeZone.getTimeZone(this.zone)

    return formatter.format(Date.from(this.toInstant()))
}

/**
 * Non-breaking spaces keep the time, the marker and the zone name together when the text wraps.
 * For example, the output reads like "Monday, March 5 at 3:07 p.m. (EST)".
 */
fun ZonedDateTime.standardDateTimeFormat(includeDayOfWeek: Boolean = true) =
    format("${if (includeDayOfWeek) "EEEE, " else ""}MMMM d 'at' h:mm\u00a0a\u00a0(zzz)")

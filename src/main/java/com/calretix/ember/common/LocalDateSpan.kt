/*
 * Wraps an inclusive range of dates so it can be walked day by day and tested against other ranges
 * for containment and overlap.
 */
package com.calretix.ember.common

import com.calretix.ember.extensions.string.toDate
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.extensions.time.inc
import com.calretix.ember.extensions.time.iterator
import java.time.LocalDate

open class LocalDateSpan(private val span: ClosedRange<LocalDate>) :
    Iterable<LocalDate> {
    constructor(start: LocalDate, end: LocalDate) : this(start..end)
    constructor(start: String, end: String) : this(start.toDate() .. end.toDate())
    /**
     * Spans from the earliest to the latest date in the set, so any gaps between them are
     * included, and an empty set throws from first().
     */
    constructor(set: Set<LocalDate>) : this(set.sorted().let { it.first()..it.last() })

    val nightCount: Int
        get() = span.nights()

    val spanStart: LocalDate
        get() = span.start

    val spanEnd: LocalDate
        get() = span.endInclusive

    operator fun contains(date: LocalDate) =
        span.contains(date)

    /**
     * Both ends are inclusive, so a range that shares an endpoint with this span still counts as
     * contained.
     */
    fun contains(range: ClosedRange<LocalDate>) =
        range.start >= span.start && range.endInclusive <= span.endInclusive

    fun contains(span: LocalDateSpan) =
        contains(span.span)

    /**
     * Ranges that touch on one shared day count as overlapping, because both comparisons are
     * inclusive.
     */
    infix fun overlaps(range: ClosedRange<LocalDate>) =
        range.start <= span.endInclusive && range.endInclusive >= span.start

    infix fun overlaps(span: LocalDateSpan) =
        overlaps(span.span)

    override fun iterator(): Iterator<LocalDate> =
        span.iterator()

    /**
     * Measures up to the day after endInclusive so that the last day is counted too.
     */
    fun count(): Int =
        span.start.daysBetween(span.endInclusive.inc())
}

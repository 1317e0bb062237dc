/*
 * Adds date-range helpers for counting nights, testing overlap and grouping overlapping spans.
 */
package com.calretix.ember.common

import com.calretix.ember.extensions.time.daysBetween
import java.time.LocalDate
import kotlin.ranges.ClosedRange

fun ClosedRange<LocalDate>.nights() = start.daysBetween(endInclusive)

fun ClosedRange<LocalDate>.overlaps(span: LocalDateSpan): Boolean = span.overlaps(this)

fun <T : LocalDateSpan> List<T>.consecutiveSpans(): List<MutableList<T>> {
  // After sorting by start, each span joins the first group that holds a span it overlaps,
  // otherwise it opens a new group.
  return sortedBy { it.spanStart }.fold(mutableListOf()) { groups, span ->
    when (val index = groups.indexOfFirst { group -> group.any { it.overlaps(span) } }) {
      -1 -> groups.add(mutableListOf(span))
      else -> groups[index].add(span)
    }
    groups
  }
}

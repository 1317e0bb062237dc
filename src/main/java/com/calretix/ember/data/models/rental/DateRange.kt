/*
 * Shared shape for a date span with its night count, used by rented and vacant ranges.
 */
package com.calretix.ember.data.models.rental

import java.time.LocalDate

interface DateRange {
    val startDate: LocalDate
    val endDate: LocalDate
    val numberNights: Int
}

/*
 * An unrented date span; unlike the rented range, it carries no payout.
 */
package com.calretix.ember.data.models.rental

import java.time.LocalDate

data class VacantDateRange(
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    override val numberNights: Int,
) : DateRange

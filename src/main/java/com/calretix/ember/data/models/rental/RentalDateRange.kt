/*
 * A rented date span that also carries an owner payout, which may be null.
 */
package com.calretix.ember.data.models.rental

import java.time.LocalDate

data class RentalDateRange(
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    override val numberNights: Int,
    val ownerPayout: Int?,
) : DateRange

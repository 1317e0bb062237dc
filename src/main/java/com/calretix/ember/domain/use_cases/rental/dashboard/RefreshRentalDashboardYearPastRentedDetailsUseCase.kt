/*
 * Fetches a property's rented ranges for a year and, when that year contains today, keeps only the
 * part before today. Ranges starting today or later are dropped. Ranges that run past today are
 * cut to end at today, with nights and payout reduced. Ranges that have already ended pass
 * through.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard

import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.repositories.ember.v2.Repository
import com.calretix.ember.extensions.time.daysBetween
import java.time.LocalDate
import javax.inject.Inject

class RefreshRentalDashboardYearPastRentedDetailsUseCase @Inject constructor(
    val repository: Repository
) {

    suspend operator fun invoke(propertyId: String, year: Int, today: LocalDate): List<RentalDateRange> {

        val rentalDateRanges = repository.getRentalYearRentedDetails(propertyId, year)

        // Other years are returned unclipped, so trimming applies only to the current year.
        if (today.year != year) {
            return rentalDateRanges
        }

        return rentalDateRanges.mapNotNull { original ->
            when {
                original.startDate >= today -> {
                    null
                }
                // Reaching here means the range started before today, because the branch above
                // already removed later starts.
                original.endDate > today -> {
                    val daysBetween = original.startDate.daysBetween(today)
                    // Prorates the payout by the nights kept: 1000 over 5 nights with daysBetween
                    // 2 gives 1000 / 5 * 2 = 400, and toInt truncates it. A numberNights of zero
                    // yields Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                    val ownerPayout = original.ownerPayout?.let {
                        (it.toDouble() / original.numberNights) * daysBetween
                    }?.toInt()
                    RentalDateRange(
                        startDate = original.startDate,
                        endDate = today,
                        daysBetween,
                        ownerPayout
                    )
                }
                else -> {
                    original
                }
            }
        }
    }
}

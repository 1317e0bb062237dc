/*
 * Fetches a property's rented ranges for a year and, when that year contains today, keeps only the
 * part from today on. Ranges ending on or before today are dropped. Ranges that started earlier
 * are moved to start at today, with nights and payout reduced. Ranges that have not started yet
 * are returned unchanged.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard

import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.repositories.ember.v2.Repository
import com.calretix.ember.extensions.time.daysBetween
import java.time.LocalDate
import javax.inject.Inject

class RefreshRentalDashboardYearUpcomingRentedDetailsUseCase @Inject constructor(
    val repository: Repository
) {

    suspend operator fun invoke(propertyId: String, year: Int, today: LocalDate): List<RentalDateRange> {

        val rentalDateRanges = repository.getRentalYearRentedDetails(propertyId, year)

        // For years other than today's, nothing is trimmed.
        if (today.year != year) {
            return rentalDateRanges
        }

        return rentalDateRanges.mapNotNull { original ->
            when {
                original.endDate <= today -> {
                    null
                }
                // The endDate check above guarantees this range ends after today, so it straddles
                // today.
                original.startDate < today -> {
                    val daysBetween = today.daysBetween(original.endDate)
                    // Prorates the payout by the remaining nights: 900 over 3 nights with
                    // daysBetween 1 gives 900 / 3 * 1 = 300, and toInt truncates it. A
                    // numberNights of zero yields Infinity or NaN, which toInt turns into
                    // Int.MAX_VALUE or 0.
                    val ownerPayout = original.ownerPayout?.let {
                        (it.toDouble() / original.numberNights) * daysBetween
                    }?.toInt()
                    RentalDateRange(
                        startDate = today,
                        endDate = original.endDate,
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
